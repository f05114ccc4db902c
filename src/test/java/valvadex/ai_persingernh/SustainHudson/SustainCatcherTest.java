/*
 * Exercises Sustain Catcher (SustainableObjects) with the choreographer paused, so the main
 * looper's clock moves only through at() and the screen's clocks fire at known offsets from the
 * start of the test. The tests cover the designer layout against asset pixels, tap scoring and
 * sprite relocation, each sprite's move clock, the 30-second countdown and the menu and help
 * buttons. They also cover the runtime's alert for a failing handler, a stale screen's touch, and
 * exact integer score arithmetic. Every test opens its own screen or screens with open().
 */
package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.appinventor.components.runtime.ImageSprite;
import gnu.math.IntNum;
import java.time.Duration;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

/** Sustain Catcher (SustainableObjects) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SustainCatcherTest {
  // A tick is due at its time but may wait for the next frame (a pending layout holds the queue).
  private static final int SLACK = 40;
  /**
   * Uptime taken before the test opens any screen; at() offsets are counted from it.
   */
  private long t0;

  // Frames then leave the clock alone: time passes only in at(), so the clocks tick at known times
  // after the screen's creation and the sprites keep their designer places until 200 ms.
  @Before
  public void holdFrames() {
    ShadowChoreographer.setPaused(true);
    t0 = SystemClock.uptimeMillis();
  }

  @After
  public void releaseFrames() {
    ShadowChoreographer.setPaused(false);
  }

  private static SustainableObjects open() {
    return Robolectric.buildActivity(SustainableObjects.class).setup().get();
  }

  /** Lets time pass until ms after the screens were created. */
  private void at(long ms) {
    // idleFor takes a relative duration, so the absolute target is converted. For example, with t0
    // = 1000 and the clock at 1150, at(300) idles 150 ms and runs every task due by 1300. Calls
    // therefore go forward with rising ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + ms - SystemClock.uptimeMillis()));
  }

  /**
   * Down and up carry the same time and point; the canvas fires Touched on the down and ignores
   * the up that follows it. Coordinates are view pixels of the canvas.
   */
  private static void tap(View canvas, double x, double y) {
    long t = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (float) x, (float) y, 0));
    }
  }

  private static void tap(SustainableObjects s, ImageSprite sprite) {
    // Taps 20 px right of and below the sprite's corner, inside any sprite at least 20 px each
    // way. The wind turbine at (132, 160), for example, is tapped at (152, 180).
    tap(s.MyCanvas.getView(), sprite.X() + 20, sprite.Y() + 20);
  }

  private static void assertInside(SustainableObjects s, ImageSprite sprite) {
    // The top-left corner must lie between 0 and the canvas size minus the sprite's size, so the
    // whole picture is on the canvas.
    assertTrue(sprite.X() >= 0 && sprite.X() <= s.MyCanvas.Width() - sprite.Width());
    assertTrue(sprite.Y() >= 0 && sprite.Y() <= s.MyCanvas.Height() - sprite.Height());
  }

  private static ImageSprite[] sprites(SustainableObjects s) {
    // This order indexes the points, places and pictures arrays in the tests below.
    return new ImageSprite[] {s.AlternateEnergy, s.CFLbulb, s.ReusableBottle, s.WaterBottle, s.LightBulb};
  }

  private static Bitmap asset(SustainableObjects s, String name) throws Exception {
    // Decodes the packaged asset a sprite or button should show, for pixel comparisons against
    // what is drawn.
    return BitmapFactory.decodeStream(s.getAssets().open(name));
  }

  @Test
  public void opensWithGreenCanvasSpritesAtTheirPlacesScoreTimeAndImageButtons() throws Exception {
    SustainableObjects s = open();
    at(20); // one frame lays the screen out
    assertEquals("Sustain Catcher", s.getTitle().toString());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, s.getRequestedOrientation());
    View canvas = s.MyCanvas.getView();
    assertEquals(270, canvas.getHeight());
    assertEquals(((View) canvas.getParent()).getWidth(), canvas.getWidth());
    // The bottom-right pixel of the backing bitmap is green, so the background fills the whole
    // 270-pixel-high canvas, not just its upper part.
    assertEquals(Color.GREEN, s.MyCanvas.getBitmap().getPixel(canvas.getWidth() - 1, 269));
    Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), 270, Bitmap.Config.ARGB_8888);
    // Drawing the view renders the bitmap with the sprites over it; pixel (20, 20) of each picture
    // must appear at its designer place plus 20.
    canvas.draw(new android.graphics.Canvas(shown));
    int[][] places = {{132, 160}, {10, 8}, {228, 149}, {51, 196}, {145, 37}};
    String[] pictures = {"Wind_turbine.png", "250px-Compact_fluorescent_transpa.png", "WaterBottle.png",
        "9737361211994604253.png", "Incandescent_Light_Bulb.png"};
    for (int i = 0; i < 5; i++) {
      ImageSprite sprite = sprites(s)[i];
      assertEquals(places[i][0], sprite.X(), 0);
      assertEquals(places[i][1], sprite.Y(), 0);
      assertEquals(asset(s, pictures[i]).getPixel(20, 20), shown.getPixel(places[i][0] + 20, places[i][1] + 20));
    }
    assertEquals("Score: 0", s.ScoreLabel.Text());
    assertEquals("Time", s.TimeRemaining.Text());
    // sameAs compares pixel contents, so each button's background must be the decoded icon at its
    // own size.
    assertTrue(asset(s, "Crystal_Clear_action_apply.png").sameAs(
        ((BitmapDrawable) s.Button1.getView().getBackground()).getBitmap()));
    assertTrue(asset(s, "Crystal_Clear_action_info.png").sameAs(
        ((BitmapDrawable) s.Button2.getView().getBackground()).getBitmap()));
  }

  @Test
  public void touchingASpriteScoresAndMovesItInsideWhileEmptyCanvasDoesNothing() {
    // Score after one tap on each sprite, in sprites() order: +20 for the turbine, CFL bulb and
    // reusable bottle, and -10 for the plastic bottle and incandescent bulb. A fresh screen per
    // sprite keeps the scores from adding up.
    int[] points = {20, 20, 20, -10, -10};
    for (int i = 0; i < 5; i++) {
      SustainableObjects s = open();
      ImageSprite sprite = sprites(s)[i];
      double x = sprite.X();
      double y = sprite.Y();
      tap(s, sprite);
      assertEquals("Score: " + points[i], s.ScoreLabel.Text());
      // Moved means at least one coordinate changed; a relocation that lands on the same spot
      // would fail here.
      assertFalse(sprite.X() == x && sprite.Y() == y);
      assertInside(s, sprite);
    }
    SustainableObjects s = open();
    // Neither (300, 10) nor (5, 260) lies on a sprite at its designer place, so neither the score
    // nor any sprite may change.
    tap(s.MyCanvas.getView(), 300, 10);
    tap(s.MyCanvas.getView(), 5, 260);
    assertEquals("Score: 0", s.ScoreLabel.Text());
    assertEquals(132, s.AlternateEnergy.X(), 0);
    assertEquals(37, s.LightBulb.Y(), 0);
  }

  @Test
  public void eachSpriteClockMovesItsSpriteInsideTheCanvasAtItsInterval() {
    SustainableObjects s = open();
    // The loop's 200 to 600 ms comment gives each sprite's clock interval, in this array's order.
    ImageSprite[] byInterval = {s.LightBulb, s.AlternateEnergy, s.CFLbulb, s.ReusableBottle, s.WaterBottle};
    for (int i = 0; i < 5; i++) { // 200, 300, 400, 500, 600 ms
      ImageSprite sprite = byInterval[i];
      double x = sprite.X();
      double y = sprite.Y();
      // One millisecond before its first tick the sprite is still in place, and SLACK ms after the
      // tick it has moved. For i = 2 (the CFL bulb), it is unmoved at 399 and moved by 440.
      at(199 + 100 * i);
      assertTrue(sprite.X() == x && sprite.Y() == y);
      at(200 + 100 * i + SLACK);
      assertFalse(sprite.X() == x && sprite.Y() == y);
    }
    // Then, every 100 ms up to 6 s, all five sprites must stay inside the canvas wherever their
    // clocks have moved them.
    for (int ms = 700; ms <= 6000; ms += 100) {
      at(ms);
      for (ImageSprite sprite : byInterval) {
        assertInside(s, sprite);
      }
    }
  }

  @Test
  public void countdownShows29To1ThenOutOfTimeAndStops() {
    SustainableObjects s = open();
    at(999);
    assertEquals("Time", s.TimeRemaining.Text());
    // At second N after creation the label shows 30 − N, read SLACK ms late: 29 at 1040 ms and 1
    // at 29040 ms.
    for (int left = 29; left >= 1; left--) {
      at(1000 * (30 - left) + SLACK);
      assertEquals(String.valueOf(left), s.TimeRemaining.Text());
    }
    // At 30 s the label reads "Out of Time!", and five seconds later it is unchanged. No screen
    // was started and no alert shown, so running out of time only stops the countdown.
    at(30000 + SLACK);
    assertEquals("Out of Time!", s.TimeRemaining.Text());
    at(35000);
    assertEquals("Out of Time!", s.TimeRemaining.Text());
    assertNull(shadowOf(s).getNextStartedActivity());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void menuButtonOpensScreen1AndHelpButtonOpensTheRules() {
    SustainableObjects s = open();
    s.Button1.getView().performClick();
    assertEquals(Screen1.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    s.Button2.getView().performClick();
    Intent help = shadowOf(s).getNextStartedActivity();
    assertEquals(SustainableObjectsHelp.class.getName(), help.getComponent().getClassName());
    // Building the help activity from the captured intent starts it as the app would, with
    // whatever the intent carries.
    SustainableObjectsHelp page = Robolectric.buildActivity(SustainableObjectsHelp.class, help).setup().get();
    assertEquals("Help", page.getTitle().toString());
    for (String rule : new String[] {"wind turbine", "CFL bulb", "reusable bottle", "20", "plastic bottle",
        "incandescent bulb", "10", "30 seconds"}) {
      // The assertion message names the phrase that is missing from the rules text.
      assertTrue(rule, page.Label1.Text().contains(rule));
    }
  }

  // Rules

  @Test
  public void aFailingHandlerRaisesTheAlertNamedByItsErrorTypeWhoseButtonEndsTheScreen() {
    SustainableObjects s = open();
    // A string Score makes the addition in the Touched handler fail, so the alert names the
    // failing "+" and the label keeps its old score.
    s.global$Mnvar$Mnenvironment.put(misc.string$To$Symbol("Score"), "abc");
    tap(s, s.AlternateEnergy);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad arguments", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("+"));
    assertEquals("Score: 0", s.ScoreLabel.Text());
    android.widget.Button end = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // The finish requested by the button is only seen after the looper has run.
    at(SLACK);
    assertTrue(s.isFinishing());
    // A failure that is not a YAIL error (UpdateScore is no procedure) is titled "Runtime Error".
    SustainableObjects t = open();
    // Binding UpdateScore to a number makes the handler's call to it fail outside YAIL's own error
    // types.
    t.global$Mnvar$Mnenvironment.put(misc.string$To$Symbol("UpdateScore"), IntNum.make(1));
    tap(t, t.CFLbulb);
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void aTouchOnAnOldScreensSpriteLeavesTheNewScreenAlone() {
    // The first screen is kept only for its canvas view, which outlives the destroy below.
    ActivityController<SustainableObjects> first = Robolectric.buildActivity(SustainableObjects.class).setup();
    View oldCanvas = first.get().MyCanvas.getView();
    first.pause().stop().destroy(); // only the new screen is offered the event: its identity check
    SustainableObjects s = open();
    tap(oldCanvas, 152, 180); // the old wind turbine, under the new screen's AlternateEnergy name
    assertEquals("Score: 0", s.ScoreLabel.Text());
    // The new screen's wind turbine must not have moved, as well as the score staying at 0.
    assertEquals(132, s.AlternateEnergy.X(), 0);
  }

  @Test
  public void theScoreAddsUpInExactIntegers() {
    SustainableObjects s = open();
    // Starting from the exact integer 35, a bulb tap (-10) must give 25, and Score must stay an
    // IntNum rather than turning inexact.
    s.global$Mnvar$Mnenvironment.put(misc.string$To$Symbol("Score"), IntNum.make(35));
    tap(s, s.LightBulb);
    assertEquals("Score: 25", s.ScoreLabel.Text());
    Object score = s.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("Score"));
    assertTrue(score instanceof IntNum);
  }
}
