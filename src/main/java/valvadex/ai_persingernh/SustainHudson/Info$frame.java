/*
 * Forwards Kawa procedure calls for the Info form to the form's own methods, picking the target by
 * the ModuleMethod's selector number. Calls arrive in two steps. A matchN method checks the
 * argument types, then stores the arguments, the procedure and the argument count in the
 * CallContext. The matching applyN method then casts the arguments and invokes the target on the
 * Info instance, or on a static Info method. Selectors not handled at a given arity fall through
 * to ModuleBody.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes module method calls of the Info form by their selector. */
public class Info$frame extends ModuleBody
{
  /**
   * The form instance that every non-static selector forwards to; it must be set before any such
   * selector is applied, or the call dereferences null.
   */
  Info $main;

  /**
   * One-argument dispatch. Calls whose target returns nothing yield Values.empty, so the Scheme
   * side always receives a value.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    case 1:
      this.$main.androidLogForm(arg);
      return Values.empty;
    // Selector 3 also appears in apply2, so one procedure accepts either one or two arguments, and
    // the argument count picks the lookupInFormEnvironment overload.
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        // A failed cast becomes a WrongType carrying the Scheme procedure name and the 1-based
        // argument position, so the error names the bad argument rather than surfacing as a bare
        // ClassCastException.
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is mapped to the shared Boolean.TRUE or Boolean.FALSE constants instead
      // of being autoboxed.
      if (this.$main.isBoundInFormEnvironment(symbol))
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    }
    case 10:
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11:
      this.$main.processException(arg);
      return Values.empty;
    // Selectors not known at this arity are handed to ModuleBody, which produces its own error for
    // a wrong argument count.
    default:
      return super.apply1(method, arg);
    }
  }

  /**
   * Returns 0 when the argument fits the selector, having filled value1, proc and pc = 1 so the
   * later apply step knows one argument is waiting. A type mismatch returns a negative code before
   * the context is touched.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 1:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3:
      // This check mirrors the Symbol cast in apply1, so a non-symbol is rejected here, before
      // dispatch, instead of failing inside apply1.
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11:
      if (!(arg instanceof Info))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }

  /**
   * Two-argument dispatch. Only the first argument is ever cast; the second is passed through
   * untyped to the form method.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    case 2:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    // This is the two-argument form of the selector 3 lookup; apply1 handles the one-argument
    // form.
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 6:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    // Selectors 7, 9 and 13 take both arguments as plain Objects, so neither match2 nor this
    // method performs any type check for them.
    case 7:
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 13:
      return this.$main.lookupHandler(arg1, arg2);
    default:
      return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 2:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 13:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }

  /**
   * Four-argument dispatch, used for adding components (selector 8) and for event dispatch
   * (selector 12). Each cast is checked separately, so a WrongType reports exactly which of the
   * four positions was bad.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    case 8:
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 12:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] eventArgs;
      try
      {
        eventArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The event dispatcher's boolean result is returned to Scheme as a Boolean constant.
      if (this.$main.dispatchEvent(component, componentName, eventName, eventArgs))
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    }
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * Checks the arguments in order and stores each one as it passes. On the first mismatch the
   * returned code differs by argument position, from -786431 for the first argument up to -786428
   * for the fourth.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 12:
      if (!(arg1 instanceof Info))
        return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof String))
        return -786428;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }

  /**
   * Zero-argument dispatch. Apart from selector 15, every case calls a static Info method, so
   * these cases do not depend on $main being set.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    case 14:
      return Info.nullValue();
    // Selector 15 runs the form's $define on the bound instance and returns no value.
    case 15:
      this.$main.$define();
      return Values.empty;
    case 16:
      return Info.timeRemainValue();
    case 17:
      return Info.timerOnValue();
    case 18:
      return Info.startTimerValue();
    case 19:
      return Info.updateScoreReplBody();
    case 20:
      return Info.updateScoreBody();
    case 21:
      return Info.updateScoreValue();
    case 22:
      return Info.moveWaterBottleReplBody();
    case 23:
      return Info.moveWaterBottleBody();
    case 24:
      return Info.moveWaterBottleValue();
    case 25:
      return Info.moveReusableBottleReplBody();
    case 26:
      return Info.moveReusableBottleBody();
    case 27:
      return Info.moveReusableBottleValue();
    case 28:
      return Info.moveCflBulbReplBody();
    case 29:
      return Info.moveCflBulbBody();
    case 30:
      return Info.moveCflBulbValue();
    case 31:
      return Info.moveAlternateEnergyReplBody();
    case 32:
      return Info.moveAlternateEnergyBody();
    case 33:
      return Info.moveAlternateEnergyValue();
    case 34:
      return Info.scoreValue();
    case 35:
      return Info.moveLightBulbReplBody();
    case 36:
      return Info.moveLightBulbBody();
    case 37:
      return Info.moveLightBulbValue();
    case 38:
      return Info.initFormTitle();
    case 39:
      return Info.initLabel1Repl();
    case 40:
      return Info.initLabel1();
    case 41:
      return Info.initLabel2Repl();
    case 42:
      return Info.initLabel2();
    case 43:
      return Info.initLabel3Repl();
    case 44:
      return Info.initLabel3();
    case 45:
      return Info.initLabel4Repl();
    case 46:
      return Info.initLabel4();
    case 47:
      return Info.initLabel5Repl();
    case 48:
      return Info.initLabel5();
    default:
      return super.apply0(method);
    }
  }

  /**
   * Every zero-argument selector from 14 to 48 is accepted without any check, because there are no
   * arguments to validate.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 14:
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
      // With pc = 0 no argument slots are read, and apply0 later dispatches on method.selector
      // alone.
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
