/*
 * Shows a titled menu of four full-width buttons and switches to another screen when one is
 * clicked. $define builds each button through menuButton, which registers the button's field name
 * for Click. dispatchEvent then maps the name and the clicked object to a screen name and passes
 * it to switchForm.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

/**
 * The launcher: a menu of the app's four screens. Written straight against the component API, with
 * no Kawa frame: $define builds the buttons, and dispatchEvent opens the screen of the clicked one.
 */
public class Screen1 extends Form {
   /**
    * Passed to Width for every menu button, so each one spans the screen.
    */
   static final int FILL_PARENT = -2;
   public Button Button1;
   public Button Button2;
   public Button Button3;
   public Button Button4;

   @Override
   public void $define() throws Throwable {
      Title("Sustain Hudson");
      Button1 = menuButton("Button1", "Sustain Catcher");
      Button2 = menuButton("Button2", "Wiggly Worm");
      Button3 = menuButton("Button3", "Info");
      Button4 = menuButton("Button4", "Share this App");
   }

   private Button menuButton(String name, String text) {
      Button button = new Button(this);
      button.Text(text);
      button.Width(FILL_PARENT);
      // This registers the field name the caller will assign the button to. If the two differ,
      // dispatchEvent never matches the click.
      EventDispatcher.registerEventForDelegation(this, name, "Click");
      callInitialize(button);
      return button;
   }

   /**
    * A click is offered once for every name registered for Click, so a name handles it only when
    * the field of that name is the clicked button.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Clicks are the only event handled. Anything else is declined by returning false.
      if (!"Click".equals(eventName)) {
         return false;
      }
      String screen;
      if ("Button1".equals(componentName) && component == Button1) {
         screen = "SustainableObjects";
      } else if ("Button2".equals(componentName) && component == Button2) {
         screen = "WigglyWorm";
      } else if ("Button3".equals(componentName) && component == Button3) {
         screen = "Info";
      } else if ("Button4".equals(componentName) && component == Button4) {
         screen = "ShareApp";
      } else {
         return false;
      }
      // Returning true after the switch tells the dispatcher that this click was handled.
      switchForm(screen);
      return true;
   }
}
