/*
 * Tests Wiggly Worm with an accelerometer added to the SensorManager before setup, so it is
 * present when the screen is created. Frames are paused after layout so time passes only through
 * idle(), where one 10 ms step is one game tick. Game state lives in the screen's global
 * environment, read through energy(). tilt() feeds accelerometer readings to the screen's
 * listeners, and EventDispatcher calls deliver collisions directly without waiting for sprites to
 * meet. The tests cover layout, the tick's drain and steering, the dirt and the bird, the ways the
 * game ends, restart, the frame's argument checks and a stale screen's worm.
 */
package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ImageSprite;
import gnu.mapping.WrongType;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WigglyWormTest {
  private static final int RED = Color.RED;
  private static final int WHITE = Color.WHITE;
  /**
   * Standard gravity, about 9.81 m/s²; tilts are given as fractions of it.
   */
  private static final float G = SensorManager.STANDARD_GRAVITY;
  private ActivityController<WigglyWorm> controller;
  private WigglyWorm w;
  private SensorManager sensors;

  @Before
  public void open() {
    // The controller is built but not yet created, so the sensor can be added to its SensorManager
    // before setup() creates, starts and resumes the screen.
    controller = Robolectric.buildActivity(WigglyWorm.class);
    sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    w = controller.setup().get();
    // Laid out now; from here on frames don't move the clock, so time passes only in idle().
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void releaseFrames() {
    ShadowChoreographer.setPaused(false);
  }

  private static void idle(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private int energy() {
    // energy is a global variable of the screen, read as a Number and truncated to int.
    return ((Number) w.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("energy"))).intValue();
  }

  private void tilt(float ax, float ay) {
    // az makes the reading's length G, as for a device at rest. For example, ax = −G/2 and ay = 0
    // give az = G·√0.75 ≈ 8.49. max(0, …) keeps the square root real when ax and ay together
    // exceed G.
    float az = (float) Math.sqrt(Math.max(0, G * G - ax * ax - ay * ay));
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
        .setValues(new float[] {ax, ay, az}).build());
  }

  private void assertInField(ImageSprite sprite) {
    assertTrue(sprite.X() >= 0 && sprite.X() <= w.FieldCanvas.Width() - sprite.Width());
    // 300 is the field height the layout test checks; the width is read from the canvas itself.
    assertTrue(sprite.Y() >= 0 && sprite.Y() <= 300 - sprite.Height());
  }

  @Test
  public void opensWithFieldSpritesEnergyBarAndButtons() throws Exception {
    assertEquals("Wiggly Worm's Epic Adventures", w.getTitle().toString());
    View field = w.FieldCanvas.getView();
    assertEquals(300, field.getHeight());
    assertEquals(((View) field.getParent()).getWidth(), field.getWidth());
    // The energy bar is a one-pixel-high canvas, so its state is row 0 of its bitmap.
    assertEquals(1, w.EnergyCanvas.getView().getHeight());
    Bitmap shot = Bitmap.createBitmap(field.getWidth(), 300, Bitmap.Config.ARGB_8888);
    field.draw(new android.graphics.Canvas(shot));
    String[] pictures = {"MightEE-Worm.png", "Dirt.png", "twitter-bird.png"};
    ImageSprite[] sprites = {w.Ladybug, w.Aphid, w.Frog};
    for (int i = 0; i < 3; i++) {
      Bitmap picture = BitmapFactory.decodeStream(w.getAssets().open(pictures[i]));
      assertEquals(40, sprites[i].Width());
      // All three sprites are 40 px wide, so pixel (20, 20) of each picture must appear at the
      // sprite's place plus 20.
      assertEquals(picture.getPixel(20, 20),
          shot.getPixel((int) sprites[i].X() + 20, (int) sprites[i].Y() + 20));
    }
    for (Button button : new Button[] {w.RestartButton, w.Help}) {
      assertTrue(button.getView().getBackground() instanceof BitmapDrawable);
      assertEquals(60, button.getView().getWidth());
    }
  }

  /** Energy and bar, tilt steering. */
  @Test
  public void eachTickDrainsEnergyRedrawsBarAndSteersWormByTilt() {
    // One 10 ms step is one tick, costing exactly one energy point.
    int before = energy();
    idle(10);
    int now = energy();
    assertEquals(before - 1, now);
    Bitmap bar = w.EnergyCanvas.getBitmap();
    // The bar reads as pixels 0 to energy − 1 in red and the rest in white. At 199, for example,
    // pixels 0 to 198 are red and pixel 199 is white.
    assertEquals(RED, bar.getPixel(0, 0));
    assertEquals(RED, bar.getPixel(now - 1, 0));
    assertEquals(WHITE, bar.getPixel(now, 0)); // red a tick ago
    assertEquals(WHITE, bar.getPixel(bar.getWidth() - 1, 0));

    // Speed follows the tilt as a percentage of G, and heading follows the low edge: −G/2 on x
    // gives heading 0 (right) at speed 50, and −0.8G on y gives heading 90 (up) at speed 80.
    tilt(-G / 2, 0); // right edge down, half way
    idle(10);
    assertEquals(0, w.Ladybug.Heading(), 0.5);
    assertEquals(50, w.Ladybug.Speed(), 0.5);
    tilt(0, -0.8f * G); // top edge down
    idle(10);
    assertEquals(90, w.Ladybug.Heading(), 0.5);
    assertEquals(80, w.Ladybug.Speed(), 0.5);
  }

  /** The dirt turns and reappears, the bird turns towards the worm. */
  @Test
  public void dirtTurnsAndReappearsAndBirdTurnsTowardsWorm() {
    Set<Double> headings = new HashSet<>();
    // Up to 1000 ticks are allowed to see three distinct dirt headings; the cap keeps the loop
    // finite if the dirt never turns.
    for (int i = 0; i < 1000 && headings.size() < 3; i++) {
      idle(10);
      headings.add(w.Aphid.Heading());
    }
    assertEquals(3, headings.size());
    // Hidden and disabled dirt must, within 1000 ticks, come back both visible and enabled.
    w.Aphid.Visible(false);
    w.Aphid.Enabled(false);
    for (int i = 0; i < 1000 && !w.Aphid.Visible(); i++) {
      idle(10);
    }
    assertTrue(w.Aphid.Visible() && w.Aphid.Enabled());

    w.Frog.Enabled(false); // stays where it is put
    w.Frog.MoveTo(100, 100);
    w.Ladybug.MoveTo(200, 100); // straight to the right
    // 0 is rightwards and the y axis grows downwards on screen, so a worm straight below the bird
    // gives −90.
    assertEquals(0, birdHeadingAfterRetarget(), 0.5);
    w.Ladybug.MoveTo(100, 250); // straight below
    assertEquals(-90, birdHeadingAfterRetarget(), 0.5);
  }

  private double birdHeadingAfterRetarget() {
    // 123 is a marker that differs from both expected answers; the loop waits up to 1000 ticks for
    // the bird's retargeting to overwrite it.
    w.Frog.Heading(123);
    for (int i = 0; i < 1000 && w.Frog.Heading() == 123; i++) {
      idle(10);
    }
    return w.Frog.Heading();
  }

  /** The worm eats visible dirt once; the bird ends the game. */
  @Test
  public void wormEatsVisibleDirtOnceAndBirdEndsGame() {
    // The bird is put away at (260, 0) and the dirt on top of the worm, so the next tick makes the
    // dirt hit the worm.
    w.Frog.MoveTo(260, 0);
    w.Aphid.MoveTo(100, 200);
    w.Ladybug.MoveTo(100, 200);
    int before = energy();
    idle(10); // a tick (-1) and the dirt's move onto the worm
    // Eating is worth +50, on top of the tick's −1.
    assertEquals(before - 1 + 50, energy());
    for (int i = 0; i < 40; i++) { // eaten dirt hides, at a new place inside the field
      w.Aphid.Visible(true);
      // Forcing the dirt visible and dispatching the collision directly makes each pass an eat;
      // forty passes show every new place lands inside the field.
      EventDispatcher.dispatchEvent(w.Ladybug, "CollidedWith", w.Aphid);
      assertFalse(w.Aphid.Visible());
      assertFalse(w.Aphid.Enabled());
      assertInField(w.Aphid);
    }
    int eaten = energy();
    EventDispatcher.dispatchEvent(w.Ladybug, "CollidedWith", w.Aphid); // hidden: not eaten again
    assertEquals(eaten, energy());

    // A collision with the bird ends the game at once: energy 0, an all-white bar and a disabled
    // worm.
    EventDispatcher.dispatchEvent(w.Ladybug, "CollidedWith", w.Frog);
    assertEquals(0, energy());
    assertEquals(WHITE, w.EnergyCanvas.getBitmap().getPixel(0, 0));
    assertFalse(w.Ladybug.Enabled());
  }

  /** Energy draining to exactly 0 ends the game. */
  @Test
  public void energyDrainedToZeroDisablesWorm() {
    w.Frog.Enabled(false);
    w.Aphid.Enabled(false);
    // With the bird and dirt disabled, energy only drains. The loop stops at 1, within 300 ticks,
    // to show that 1 still leaves the worm enabled and that the next tick to 0 disables it.
    for (int i = 0; i < 300 && energy() > 1; i++) {
      idle(10);
    }
    assertEquals(1, energy());
    assertTrue(w.Ladybug.Enabled());
    idle(10);
    assertEquals(0, energy());
    assertFalse(w.Ladybug.Enabled());
  }

  @Test
  public void restartPlacesWormAndRevivesWormAndDirt() {
    EventDispatcher.dispatchEvent(w.Ladybug, "CollidedWith", w.Aphid);
    EventDispatcher.dispatchEvent(w.Ladybug, "CollidedWith", w.Frog);
    Set<Double> places = new HashSet<>();
    // Forty restarts must all land inside the field and give more than one place, so the worm's
    // restart position is not fixed.
    for (int i = 0; i < 40; i++) {
      w.RestartButton.getView().performClick();
      assertInField(w.Ladybug);
      // X·1000 + Y gives one key per place, which stays distinct because Y stays below 1000.
      places.add(w.Ladybug.X() * 1000 + w.Ladybug.Y());
    }
    assertTrue(places.size() > 1);
    // Restart resets energy to 200 and revives both the worm and the dirt, even after the bird
    // ended the game.
    assertEquals(200, energy());
    assertTrue(w.Aphid.Visible() && w.Aphid.Enabled() && w.Ladybug.Enabled());
  }

  /** The frame routes the form-environment procedures and refuses a non-symbol name. */
  @Test
  public void frameProceduresCheckTheirArgumentTypes() throws Throwable {
    try {
      // A Java string is not a symbol, so the name is refused with WrongType.
      w.lookup$Mnin$Mnform$Mnenvironment.apply1("Ladybug");
      fail();
    } catch (WrongType expected) {
    }
    try {
      w.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2("energy", 5);
      fail();
    } catch (WrongType expected) {
    }
    assertSame(w.Ladybug, w.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Ladybug")));
    w.add$Mnto$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Extra"), "x");
    // The second argument is the default value; a name that is present returns its bound value
    // instead.
    assertEquals("x", w.lookup$Mnin$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Extra"), false));
  }

  /** A worm of a closed, older Wiggly Worm does not end the game of the new one. */
  @Test
  public void staleWormOfOlderScreenIsIgnored() {
    WigglyWorm older = w;
    // open() then builds a second screen and rebinds controller, sensors and w to it, while older
    // keeps the destroyed one.
    controller.pause().stop().destroy();
    open();
    int before = energy();
    // A collision from the old worm with the new bird must leave the new game untouched: energy is
    // unchanged and the worm stays enabled.
    EventDispatcher.dispatchEvent(older.Ladybug, "CollidedWith", w.Frog);
    assertEquals(before, energy());
    assertTrue(w.Ladybug.Enabled());
  }
}
