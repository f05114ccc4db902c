/*
 * Opens the ShareApp screen and checks its designer layout: two horizontally centred labels, two
 * Send buttons, a numeric phone box that drops letters typed into it, and an email box whose text
 * the component reports back. A second test calls the screen's Scheme-level procedures directly.
 * It checks that process-exception rejects a non-form argument before any alert appears, and that
 * lookup-in-form-environment rejects zero or three arguments.
 */
package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Label;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
  @Test
  public void opensWithCentredLabelsPhoneAndEmailBoxesAndSendButtons() {
    ShareApp s = Robolectric.buildActivity(ShareApp.class).setup().get();
    assertEquals("Share this App", s.getTitle().toString());
    assertEquals("Share this app via Texting", s.Label1.Text());
    assertEquals("Share this app via Email", s.Label2.Text());
    for (Label label : new Label[] {s.Label1, s.Label2}) {
      // Only the horizontal bits of the gravity are compared, so any vertical gravity flag the
      // label view also carries does not affect the check.
      assertEquals(Gravity.CENTER_HORIZONTAL,
          ((TextView) label.getView()).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
    assertEquals("Send", ((TextView) s.Button1.getView()).getText().toString());
    assertEquals("Send", ((TextView) s.Button2.getView()).getText().toString());

    EditText phone = (EditText) s.TextBox1.getView();
    assertEquals("Phone Number", phone.getHint().toString());
    // The class mask strips variation and flag bits, so the test holds whether or not the box adds
    // signed or decimal flags to the number class.
    assertEquals(InputType.TYPE_CLASS_NUMBER, phone.getInputType() & InputType.TYPE_MASK_CLASS);
    phone.requestFocus();
    // Each key is sent as a down and an up to the focused view, as a hardware keyboard would;
    // requestFocus first lets the EditText accept them.
    for (int key : new int[] {KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_1}) {
      phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
      phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
    assertEquals("51", s.TextBox1.Text()); // the number keyboard drops the letter

    EditText email = (EditText) s.TextBox2.getView();
    assertEquals("Email Address", email.getHint().toString());
    email.setText("friend@example.org");
    assertEquals("friend@example.org", s.TextBox2.Text());
  }

  @Test
  public void frameMatchRefusesAWrongTypeBeforeTheBodyRunsAndArityIsChecked() throws Throwable {
    ShareApp share = Robolectric.buildActivity(ShareApp.class).setup().get();
    // The frame's match refuses a non-form before processException's body could try to report it
    // (WigglyWormTest covers the non-symbol name, which the body's own cast would refuse too).
    WrongType report = assertThrows(WrongType.class, () -> share.process$Mnexception.apply1("boom"));
    // The message is checked only by its prefix, fixing the argument position and the offending
    // value; passing the message as the assertion text prints it when the prefix differs.
    assertTrue(report.getMessage(), report.getMessage().startsWith("Argument #1 (boom)"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // lookup-in-form-environment takes one or two arguments.
    assertThrows(IllegalArgumentException.class, () -> share.lookup$Mnin$Mnform$Mnenvironment.apply0());
    // Three arguments is one more than the two the procedure accepts, so this is the upper bound
    // of the same arity check.
    assertThrows(IllegalArgumentException.class, () -> share.lookup$Mnin$Mnform$Mnenvironment.apply3(
        misc.string$To$Symbol("ShareApp"), Boolean.FALSE, Boolean.FALSE));
  }
}
