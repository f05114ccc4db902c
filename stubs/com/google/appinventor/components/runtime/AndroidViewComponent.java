// Stand-in for part of App Inventor's component runtime: a component shown as an Android view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A visible component. Sizes are in pixels; -1 is automatic (wrap the content) and -2 fills the
 * parent (in a horizontal arrangement the filling views share the width left over).
 */
public abstract class AndroidViewComponent implements Component {
  static final int AUTOMATIC = -1;
  static final int FILL_PARENT = -2;

  protected final ComponentContainer container;
  int widthSetting = AUTOMATIC;
  int heightSetting = AUTOMATIC;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  public void Width(int width) {
    widthSetting = width;
    applySize();
  }

  public void Height(int height) {
    heightSetting = height;
    applySize();
  }

  private void applySize() {
    View view = getView();
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(layoutSize(widthSetting), layoutSize(heightSetting));
    ViewGroup parent = (ViewGroup) view.getParent();
    boolean horizontal = parent instanceof LinearLayout
        && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
    if (horizontal && widthSetting == FILL_PARENT) {
      params.width = 0;
      params.weight = 1;
    }
    view.setLayoutParams(params);
  }

  private static int layoutSize(int setting) {
    if (setting == FILL_PARENT) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    // Any other negative setting wraps the content here, including App Inventor's percent sizes
    // (−1000 minus the percent), which the real runtime sizes as a share of the screen.
    if (setting < 0) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    return setting;
  }
}
