/*
 * Holds one collision's other sprite until a no-argument test reads it. The handler fills other,
 * and the test, run through selector 1, compares it with the form's Aphid by a yail-equal?
 * primitive call. Selector 1 is the frame's only procedure, and every other selector goes to
 * ModuleBody.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

/**
 * Closure frame of WigglyWorm.Ladybug$CollidedWith. Each collision makes a new frame, stores the
 * sanitized other sprite in it, and hands lambda$Fn29 to processAndDelayed as the first of the two
 * delayed tests: is the other sprite the Aphid? The second test, selector 44 of WigglyWorm$frame,
 * asks whether the Aphid is still visible.
 */
public class WigglyWorm$frame0 extends ModuleBody {
  /**
   * The sprite the ladybug collided with, already sanitized. Set by the handler before the test is
   * applied.
   */
  Object other;

  /** The no-argument test; it reads other when it is applied, not when it is made. */
  final ModuleMethod lambda$Fn29;

  public WigglyWorm$frame0() {
    // Selector 1 is this frame's only procedure; it takes no arguments (arity 0).
    this.lambda$Fn29 = new ModuleMethod(this, 1, null, 0);
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 1:
        // The comparison result is returned unconverted, so the delayed-test caller gets whatever
        // the primitive yields.
        return otherIsAphid();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
      // Only the procedure and the count 0 are stored, since the test takes no arguments.
      case 1:
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
    }
  }

  /**
   * yail-equal? of the other sprite and the form's Aphid component. The component is looked up
   * when the test runs, so it is the one bound in the current form's environment.
   */
  Object otherIsAphid() throws Throwable {
    // Both the lookup and the read of other happen on every call, so the compared values are those
    // current when processAndDelayed applies the test.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(this.other, runtime.lookupInCurrentFormEnvironment(WigglyWorm.aphidSymbol)),
        WigglyWorm.otherIsAphidTypes, "=");
  }
}
