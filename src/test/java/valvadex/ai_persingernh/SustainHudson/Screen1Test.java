/*
 * Checks the launcher menu under Robolectric. The package's launch intent must name Screen1, and
 * the menu must show its title and four button labels. Clicking each button must start exactly one
 * activity, the screen paired with that button by array index.
 */
package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.appinventor.components.runtime.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher menu and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  @Test
  public void launcherIsScreen1WithTitleAndFourButtons() {
    Screen1 menu = Robolectric.buildActivity(Screen1.class).setup().get();
    Intent launch = menu.getPackageManager().getLaunchIntentForPackage(menu.getPackageName());
    assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
    assertEquals("Sustain Hudson", menu.getTitle().toString());
    // Buttons are App Inventor components, so their labels are read from the android.widget.Button
    // views behind them; the two arrays pair by index.
    Button[] buttons = {menu.Button1, menu.Button2, menu.Button3, menu.Button4};
    String[] texts = {"Sustain Catcher", "Wiggly Worm", "Info", "Share this App"};
    for (int i = 0; i < 4; i++) {
      assertEquals(texts[i], ((android.widget.Button) buttons[i].getView()).getText().toString());
    }
  }

  @Test
  public void eachButtonOpensItsScreenOnce() {
    Screen1 menu = Robolectric.buildActivity(Screen1.class).setup().get();
    Button[] buttons = {menu.Button1, menu.Button2, menu.Button3, menu.Button4};
    Class<?>[] screens = {SustainableObjects.class, WigglyWorm.class, Info.class, ShareApp.class};
    for (int i = 0; i < 4; i++) {
      buttons[i].getView().performClick();
      assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
      // getNextStartedActivity consumes the intent it returns, so a second null poll proves the
      // click started only one screen and leaves the queue empty for the next button.
      assertNull(shadowOf(menu).getNextStartedActivity());
    }
  }
}
