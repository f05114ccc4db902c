/*
 * Builds a help screen with one label that explains the game's scoring and time limit; $define
 * sets the title, creates the label, sets its text and width, and only then initializes it.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

/**
 * How to play Sustain Catcher; Button2 of SustainableObjects opens it. Written straight against the
 * component API, with no Kawa frame. It has nothing to click, so Form's dispatchEvent (which
 * handles nothing) stays; Back returns to the game.
 */
public class SustainableObjectsHelp extends Form {
   static final int FILL_PARENT = -2;
   public Label Label1;

   @Override
   public void $define() throws Throwable {
      Title("Help");
      Label1 = new Label(this);
      Label1.Text("Touch the wind turbine, the CFL bulb and the reusable bottle for 20 points each. "
            + "The plastic bottle and the incandescent bulb cost 10 points. "
            + "The objects keep moving, and you have 30 seconds.");
      Label1.Width(FILL_PARENT);
      // Called last, so the label is initialized with its text and width already set.
      callInitialize(Label1);
   }
}
