/*
 * Starts the Info screen under Robolectric in native graphics mode and checks it from outside. The
 * first test reads each label's text, its place among the root layout's children, its laid-out
 * width and the heading's style. The second test calls Info's form-environment procedures
 * directly, to see that the frame checks argument types and that bound values can be read back.
 */
package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Label;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoTest {
  /** The title and the five labels, in order on the screen. */
  @Test
  public void opensWithTitleAndFiveLabels() {
    // setup() takes the activity through creation and resume, so the labels exist and are laid out
    // before they are read.
    Info info = Robolectric.buildActivity(Info.class).setup().get();
    assertEquals("Info", info.getTitle().toString());
    Label[] labels = {info.Label1, info.Label2, info.Label3, info.Label4, info.Label5};
    String[] texts = {
      "About Sustain Hudson",
      "Sustain Catcher: touch the wind turbine, the CFL bulb and the reusable bottle for 20 points"
          + " each; the incandescent bulb and the plastic bottle cost 10. You have 30 seconds.",
      "Wiggly Worm's Epic Adventures: tilt the phone to steer the worm to the dirt for energy, and"
          + " keep it away from the bird.",
      "Share this App: send it to a friend by text or email.",
      "Press Back to return to the menu."
    };
    // The form's own root layout is the first child of the content view, and the labels must be
    // its direct children in this order.
    ViewGroup screen = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < 5; i++) {
      assertEquals(texts[i], labels[i].Text());
      assertSame(labels[i].getView(), screen.getChildAt(i));
      // Matching the decor view's width is how the test checks that each label is full width.
      assertEquals(info.getWindow().getDecorView().getWidth(), labels[i].getView().getWidth());
    }
    TextView title = (TextView) info.Label1.getView();
    assertTrue(title.getTypeface().isBold());
    // The mask drops the vertical gravity bits, so only horizontal centring is compared.
    assertEquals(Gravity.CENTER_HORIZONTAL, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
  }

  /** Info's frame routes the form-environment procedures and refuses a non-symbol name. */
  @Test
  public void frameProceduresCheckTheirArgumentTypes() throws Throwable {
    Info info = Robolectric.buildActivity(Info.class).setup().get();
    try {
      // A plain string is not a symbol, so the call must throw WrongType.
      info.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1");
      fail();
    } catch (WrongType expected) {
    }
    assertSame(info.Label1, info.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Label1")));
    info.add$Mnto$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Extra"), "x");
    // The bound value comes back, not the false passed as the second argument.
    assertEquals("x", info.lookup$Mnin$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Extra"), false));
  }
}
