// Stand-in for part of App Inventor's component runtime: a screen (an Android activity).
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen. onCreate makes it the active form, gives it a vertical layout and runs $define(),
 * which subclasses fill in to build their components. Components are stacked in creation order.
 */
public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static final String LOG_TAG = "Form";

  private static Form activeForm;

  /** Runs the timed work (clocks, sprites) of this form's components; cleared when it is destroyed. */
  final Handler timers = new Handler(Looper.getMainLooper());
  private final List<Runnable> onDestroyActions = new ArrayList<>();
  private LinearLayout layout;

  /** The screen that was created or resumed last: the one the YAIL runtime works on. */
  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    try {
      // No Screen Initialize event follows the build here, unlike App Inventor's form, which
      // dispatches Initialize once the screen is set up.
      $define();
    } catch (Throwable thrown) {
      throw new RuntimeException(thrown);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Coming back to this screen from another one makes it the current screen again.
    activeForm = this;
  }

  @Override
  protected void onDestroy() {
    timers.removeCallbacksAndMessages(null);
    for (Runnable action : onDestroyActions) {
      action.run();
    }
    onDestroyActions.clear();
    EventDispatcher.unregisterAll(this);
    if (activeForm == this) {
      activeForm = null;
    }
    super.onDestroy();
  }

  /** Builds the screen; subclasses override it. */
  public void $define() throws Throwable {
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView(), new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  /** Events are handled by subclasses; the plain form handles none. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return false;
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** "portrait" keeps the screen upright; anything else leaves the orientation free. */
  public void ScreenOrientation(String orientation) {
    // Only portrait is locked here; App Inventor's form also locks landscape and its other named
    // orientations instead of leaving them free.
    setRequestedOrientation("portrait".equals(orientation)
        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  /** Whether a REPL error may be shown as a toast; this stand-in has no limit. */
  public boolean toastAllowed() {
    return true;
  }

  /**
   * Called once per component after all designer properties are set. A sprite then takes its
   * present overlaps as already known, so only overlaps that start later are reported.
   */
  public void callInitialize(Object component) {
    // Only sprites are initialized in this stub; App Inventor's form looks up each component's
    // Initialize method and calls it.
    if (component instanceof ImageSprite) {
      ((ImageSprite) component).initialize();
    }
  }

  /** Opens the screen whose class is named screenName in this form's package. */
  public void switchForm(String screenName) {
    String className = getClass().getPackage().getName() + "." + screenName;
    Class<?> screenClass;
    try {
      screenClass = Class.forName(className, false, getClass().getClassLoader());
    } catch (ClassNotFoundException e) {
      screenClass = null;
    }
    if (screenClass == null || !Form.class.isAssignableFrom(screenClass)) {
      throw new YailRuntimeError("There is no screen named " + screenName, "Screen Error");
    }
    startActivity(new Intent(this, screenClass));
  }

  /** True while this is the screen the runtime works on; timed events wait otherwise. */
  boolean isActive() {
    return activeForm == this;
  }

  void onDestroyDo(Runnable action) {
    onDestroyActions.add(action);
  }

  /** Decodes a picture from the app's assets; null (and a log line) when it can't be read. */
  Bitmap loadAsset(String name) {
    if (name == null || name.isEmpty()) {
      return null;
    }
    try (InputStream in = getAssets().open(name)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        Log.w(LOG_TAG, "Not a picture: " + name);
      }
      return bitmap;
    } catch (IOException e) {
      Log.w(LOG_TAG, "Cannot open asset " + name + ": " + e);
      return null;
    }
  }
}
