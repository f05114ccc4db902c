package valvadex.ai_persingernh.SustainHudson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.util.concurrent.atomic.AtomicInteger;
import kawa.lang.Promise;
import kawa.lib.misc;
import kawa.standard.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The runtime rules the screens' jobs rest on, exercised on real screens where a form is needed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeRulesTest {
  private static final SimpleSymbol NUMBER = sym("number");
  private static final SimpleSymbol TEXT = sym("text");
  private static final SimpleSymbol ANY = sym("any");

  private static SimpleSymbol sym(String name) {
    return misc.string$To$Symbol(name);
  }

  private static Object prim(Object proc, Object args, Object types, String op) {
    return runtime.callYailPrimitive(proc, args, types, op);
  }

  private static SustainableObjects catcher() {
    SustainableObjects form = Robolectric.buildActivity(SustainableObjects.class).setup().get();
    runtime.setThisForm();
    return form;
  }

  /** A thunk that counts its runs and answers the given value. */
  private static Procedure thunk(AtomicInteger runs, Object answer) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        runs.incrementAndGet();
        return answer;
      }
    };
  }

  @Test
  public void coercionAndArithmeticKeepExactnessAndReachComponents() throws Throwable {
    SustainableObjects form = catcher();
    LList numbers = LList.list2(NUMBER, NUMBER);
    Object sum = prim(AddOp.$Pl, LList.list2("12", IntNum.make(3)), numbers, "+");
    assertEquals(IntNum.make(15), sum);
    runtime.setAndCoerceProperty$Ex(sym("ScoreLabel"), sym("Text"), sum, TEXT);
    assertEquals("15", form.ScoreLabel.Text());
    YailRuntimeError bad = assertThrows(YailRuntimeError.class,
        () -> prim(AddOp.$Mn, LList.list2("twelve", IntNum.make(3)), numbers, "\u2212"));
    assertTrue(bad.getMessage(), bad.getMessage().contains("operation \u2212"));
    YailRuntimeError badProperty = assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(
        sym("MyCanvas"), sym("BackgroundColor"), "green", NUMBER));
    assertTrue(badProperty.getMessage(), badProperty.getMessage().contains("BackgroundColor"));

    // Colours above 2^31 (unsigned ARGB words) reach an int property as their low 32 bits.
    IntNum white = IntNum.make(new int[] {-1, 0});
    IntNum green = IntNum.make(new int[] {-16711936, 0});
    assertEquals("4278255360", green.toString());
    runtime.setAndCoerceProperty$Ex(sym("MyCanvas"), sym("BackgroundColor"), white, NUMBER);
    assertEquals(0xFFFFFFFF, form.MyCanvas.getBitmap().getPixel(5, 5));
    runtime.setAndCoerceProperty$Ex(sym("MyCanvas"), sym("BackgroundColor"), green, NUMBER);
    assertEquals(-16711936, form.MyCanvas.getBitmap().getPixel(5, 5));

    // Exact stays exact (also past 32 bits), a float makes a float, as the move procedures use them.
    assertEquals(IntNum.make(29), AddOp.$Mn.apply2(IntNum.make(30), IntNum.make(1)));
    assertEquals("4278255361", AddOp.$Pl.apply2(green, IntNum.make(1)).toString());
    assertEquals(IntNum.make(600), MultiplyOp.$St.apply2(IntNum.make(20), IntNum.make(30)));
    Object scaled = MultiplyOp.$St.apply2(DFloNum.make(0.5),
        AddOp.$Mn.apply2(IntNum.make(320), IntNum.make(40)));
    assertEquals(DFloNum.make(140.0), scaled);
    assertEquals(DFloNum.make(3.5), AddOp.$Pl.apply2(IntNum.make(3), DFloNum.make(0.5)));
  }

  @Test
  public void yailEqualComparesNumbersByValueTextByContentComponentsByIdentity() {
    SustainableObjects form = catcher();
    LList anyAny = LList.list2(ANY, ANY);
    assertSame(Boolean.TRUE, prim(runtime.yail$Mnequal$Qu,
        LList.list2(IntNum.make(0), DFloNum.make(0.0)), anyAny, "="));
    assertSame(Boolean.TRUE, prim(runtime.yail$Mnequal$Qu,
        LList.list2(new FString("Out of Time!"), "Out of Time!"), anyAny, "="));
    assertSame(Boolean.FALSE, prim(runtime.yail$Mnequal$Qu,
        LList.list2(new FString("Out of Time!"), "Out of time!"), anyAny, "="));
    assertSame(Boolean.TRUE, prim(runtime.yail$Mnequal$Qu,
        LList.list2(form.CFLbulb, runtime.lookupInCurrentFormEnvironment(sym("CFLbulb"))), anyAny, "="));
    assertSame(Boolean.FALSE, prim(runtime.yail$Mnequal$Qu,
        LList.list2(form.CFLbulb, form.LightBulb), anyAny, "="));
    // A number never equals a boolean: why Sustain Catcher's award checks (Score = (0 > 10)) never fire.
    Object noAward = prim(Scheme.numGrt, LList.list2(IntNum.make(0), IntNum.make(10)), LList.list2(NUMBER, NUMBER), ">");
    assertSame(Boolean.FALSE, prim(runtime.yail$Mnequal$Qu, LList.list2(IntNum.make(0), noAward), anyAny, "="));
  }

  @Test
  public void randomIntegerBoundsAreInclusiveAndFractionIsBelowOne() {
    LList numbers = LList.list2(NUMBER, NUMBER);
    boolean sawLow = false;
    boolean sawHigh = false;
    for (int i = 0; i < 200; i++) {
      long n = ((IntNum) prim(runtime.random$Mninteger, LList.list2(IntNum.make(0), "1"), numbers,
          "random integer")).longValue();
      assertTrue("drew " + n, n == 0 || n == 1);
      sawLow |= n == 0;
      sawHigh |= n == 1;
      long m = ((IntNum) prim(runtime.random$Mninteger, LList.list2(IntNum.make(-3), IntNum.make(3)), numbers,
          "random integer")).longValue();
      assertTrue("drew " + m, m >= -3 && m <= 3);
      double f = ((DFloNum) prim(runtime.random$Mnfraction, LList.Empty, LList.Empty, "random fraction"))
          .doubleValue();
      assertTrue("drew " + f, f >= 0 && f < 1);
    }
    assertTrue(sawLow && sawHigh);
  }

  @Test
  public void frameMatchRefusesAWrongTypeBeforeTheBodyRunsAndArityIsChecked() throws Throwable {
    ShareApp share = Robolectric.buildActivity(ShareApp.class).setup().get();
    // The frame's match refuses a non-form before processException's body could try to report it
    // (WigglyWormTest covers the non-symbol name, which the body's own cast would refuse too).
    WrongType report = assertThrows(WrongType.class, () -> share.process$Mnexception.apply1("boom"));
    assertTrue(report.getMessage(), report.getMessage().startsWith("Argument #1 (boom)"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // lookup-in-form-environment takes one or two arguments.
    assertThrows(IllegalArgumentException.class, () -> share.lookup$Mnin$Mnform$Mnenvironment.apply0());
    assertThrows(IllegalArgumentException.class, () -> share.lookup$Mnin$Mnform$Mnenvironment.apply3(
        sym("ShareApp"), Boolean.FALSE, Boolean.FALSE));
  }

  @Test
  public void unknownScreenNameFromAHandlerRaisesTheScreenErrorAlert() {
    SustainableObjects form = catcher();
    form.form$Mnenvironment.put(sym("Button1$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        runtime.setThisForm();
        return prim(runtime.open$Mnanother$Mnscreen, LList.list1("NoSuchScreen"), LList.list1(TEXT),
            "open another screen");
      }
    });
    form.Button1.getView().performClick();
    assertNull(shadowOf(form).getNextStartedActivity());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull("no alert", alert);
    assertEquals("Screen Error", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("NoSuchScreen"));
    // Its "End Application" button is the one SustainCatcherTest and WigglyWormTest press.
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
  }

  @Test
  public void promiseRunsOnceAndProcessAndDelayedStopsAtFirstFalse() throws Throwable {
    AtomicInteger runs = new AtomicInteger();
    Promise promise = new Promise(thunk(runs, IntNum.make(7)));
    assertEquals(IntNum.make(7), misc.force(promise));
    assertEquals(IntNum.make(7), misc.force(promise));
    assertEquals(1, runs.get());

    AtomicInteger first = new AtomicInteger();
    AtomicInteger after = new AtomicInteger();
    assertSame(Boolean.FALSE, runtime.processAndDelayed$V(
        new Object[] {thunk(first, Boolean.FALSE), thunk(after, Boolean.TRUE)}));
    assertEquals(1, first.get());
    assertEquals(0, after.get());
    assertEquals("last", runtime.processAndDelayed$V(
        new Object[] {thunk(first, Boolean.TRUE), thunk(after, "last")}));
    assertEquals(1, after.get());
  }
}
