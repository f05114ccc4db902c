/*
 * Launches Screen1 under Robolectric in native graphics mode, so drawing a view produces real
 * pixels rather than an empty bitmap. It prints the title and the text of every TextView under the
 * content view, then renders the whole window, title bar included, into a PNG file.
 */
package valvadex.ai_persingernh.SustainHudson;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: launches Screen1, prints what it shows and writes
 * target/Screen1.png. Not part of the test run; start it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    System.out.println("Title: " + screen.getTitle());
    print(screen.findViewById(android.R.id.content));
    View decor = screen.getWindow().getDecorView();
    // The decor size is the laid-out size after setup(); a zero width or height would make
    // createBitmap throw.
    Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(picture));
    try (FileOutputStream out = new FileOutputStream("target/Screen1.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: target/Screen1.png");
  }

  /**
   * Depth-first walk in child order: any TextView, including Buttons and EditTexts, prints its
   * class and text without descending further. Other groups recurse into their children, and plain
   * views print nothing.
   */
  private static void print(View view) {
    if (view instanceof TextView) {
      System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
