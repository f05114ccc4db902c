// Stand-in for part of App Inventor's component runtime: a push button.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/** An android.widget.Button; a click dispatches "Click". Image puts an asset picture behind it. */
public class Button extends AndroidViewComponent {
  private final android.widget.Button view;

  public Button(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(container.$form());
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public void Text(String text) {
    view.setText(text);
  }

  /**
   * The named asset becomes the button's background, and the button shrinks to the picture's size
   * unless a width is set; an unreadable asset leaves the button as it is.
   */
  public void Image(String assetName) {
    Form form = container.$form();
    Bitmap picture = form.loadAsset(assetName);
    if (picture != null) {
      view.setBackground(new BitmapDrawable(form.getResources(), picture));
      view.setMinWidth(0);
      view.setMinimumWidth(0);
      view.setMinHeight(0);
      view.setMinimumHeight(0);
      view.setPadding(0, 0, 0, 0);
    }
  }
}
