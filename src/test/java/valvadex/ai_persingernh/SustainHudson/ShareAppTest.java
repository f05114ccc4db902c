package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Label;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
  /** Job 12. */
  @Test
  public void opensWithCentredLabelsPhoneAndEmailBoxesAndSendButtons() {
    ShareApp s = Robolectric.buildActivity(ShareApp.class).setup().get();
    assertEquals("Share this App", s.getTitle().toString());
    assertEquals("Share this app via Texting", s.Label1.Text());
    assertEquals("Share this app via Email", s.Label2.Text());
    for (Label label : new Label[] {s.Label1, s.Label2}) {
      assertEquals(Gravity.CENTER_HORIZONTAL,
          ((TextView) label.getView()).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
    assertEquals("Send", ((TextView) s.Button1.getView()).getText().toString());
    assertEquals("Send", ((TextView) s.Button2.getView()).getText().toString());

    EditText phone = (EditText) s.TextBox1.getView();
    assertEquals("Phone Number", phone.getHint().toString());
    assertEquals(InputType.TYPE_CLASS_NUMBER, phone.getInputType() & InputType.TYPE_MASK_CLASS);
    phone.requestFocus();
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
}
