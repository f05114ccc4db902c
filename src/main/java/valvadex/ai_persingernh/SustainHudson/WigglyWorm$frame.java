/*
 * Routes each call on one of WigglyWorm's ModuleMethod objects back to Java code, keyed by the
 * method's selector and by how many arguments the call passes. A matchN method checks the argument
 * types, stores the procedure, the arguments and the count in the CallContext, and returns 0. The
 * applyN method of the same arity then runs the case for that selector. Global procedures,
 * component setup and delayed tests call WigglyWorm's static methods, while the environment, event
 * and handler cases go through $main. A selector that an arity does not list falls through to
 * ModuleBody's own matching and applying.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatcher for every ModuleMethod built in the WigglyWorm constructor. Each switch maps a selector
 * to the form method it stands for. A new procedure needs its case in both the matchN and the
 * applyN method of its arity (the constructor's last ModuleMethod argument, max * 4096 + min).
 * Ladybug$CollidedWith's first delayed test lives in its own closure frame, WigglyWorm$frame0.
 */
public class WigglyWorm$frame extends ModuleBody {
  /**
   * Set by the WigglyWorm constructor right after the frame is created. Every instance-method case
   * (selectors 2 to 14, 16, and the CollidedWith, Click and Timer handlers) dereferences it.
   */
  WigglyWorm $main;

  /**
   * Runs a zero-argument call. match0 lists exactly the selectors handled here, so a selector
   * added to one switch but not the other never reaches its case through this pair.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Selectors 15 to 63 that take no arguments. Each case number must equal the selector
    // given to its ModuleMethod in the WigglyWorm constructor.
    switch (method.selector) {
      // Static cases such as this one never read $main, so they work even before the constructor
      // sets it.
      case 15:
        return WigglyWorm.nullValue();
      // This and the other instance cases read $main, so calling them before the field is set
      // throws a NullPointerException.
      case 16:
        // $define has no result, so the empty Values is returned.
        this.$main.$define();
        return Values.empty;
      case 17:
        return WigglyWorm.energyInitialValue();
      case 18:
        // Each global procedure has three selectors: its REPL body, its body, and the thunk
        // that $define calls to get the procedure object itself.
        return WigglyWorm.updateLadybugRepl();
      case 19:
        return WigglyWorm.updateLadybug();
      case 20:
        return WigglyWorm.updateLadybugInitialValue();
      case 23:
        // DrawEnergyLine's REPL body and body (21, 22) take two arguments, so only its
        // thunk is here; the other two are in apply2.
        return WigglyWorm.drawEnergyLineInitialValue();
      // From here to 38, each procedure uses three consecutive selectors in the order REPL body,
      // body, thunk, so a new procedure needs three free numbers.
      case 24:
        return WigglyWorm.gameOverRepl();
      case 25:
        return WigglyWorm.gameOver();
      case 26:
        return WigglyWorm.gameOverInitialValue();
      case 27:
        return WigglyWorm.eatAphidRepl();
      case 28:
        return WigglyWorm.eatAphid();
      case 29:
        return WigglyWorm.eatAphidInitialValue();
      case 30:
        return WigglyWorm.displayEnergyRepl();
      case 31:
        return WigglyWorm.displayEnergy();
      case 32:
        return WigglyWorm.displayEnergyInitialValue();
      case 33:
        return WigglyWorm.updateAphidRepl();
      case 34:
        return WigglyWorm.updateAphid();
      case 35:
        return WigglyWorm.updateAphidInitialValue();
      case 36:
        return WigglyWorm.updateFrogRepl();
      case 37:
        return WigglyWorm.updateFrog();
      case 38:
        return WigglyWorm.updateFrogInitialValue();
      // configureScreen has a single selector, unlike the component pairs that follow.
      case 39:
        return WigglyWorm.configureScreen();
      case 40:
        // Each component has a REPL init and an init, then its handler if it has one.
        return WigglyWorm.configureFieldCanvasRepl();
      case 41:
        return WigglyWorm.configureFieldCanvas();
      case 42:
        return WigglyWorm.configureLadybugRepl();
      case 43:
        return WigglyWorm.configureLadybug();
      case 44:
        // The second delayed test of Ladybug$CollidedWith: the aphid must still be visible.
        // The handler itself (45, one argument) is in apply1.
        return WigglyWorm.isAphidVisible();
      case 46:
        return WigglyWorm.configureAphidRepl();
      case 47:
        return WigglyWorm.configureAphid();
      case 48:
        return WigglyWorm.configureFrogRepl();
      case 49:
        return WigglyWorm.configureFrog();
      case 50:
        return WigglyWorm.configureEnergyCanvasRepl();
      case 51:
        return WigglyWorm.configureEnergyCanvas();
      case 52:
        return WigglyWorm.configureHorizontalArrangement1Repl();
      case 53:
        return WigglyWorm.configureHorizontalArrangement1();
      case 54:
        return WigglyWorm.configureRestartButtonRepl();
      case 55:
        return WigglyWorm.configureRestartButton();
      case 56:
        // The Click and Timer handlers are instance methods of the form.
        return this.$main.RestartButton$Click();
      case 57:
        return WigglyWorm.configureHorizontalArrangement2Repl();
      case 58:
        return WigglyWorm.configureHorizontalArrangement2();
      case 59:
        return WigglyWorm.configureHelpButtonRepl();
      case 60:
        return WigglyWorm.configureHelpButton();
      case 61:
        return WigglyWorm.configureClockRepl();
      case 62:
        return WigglyWorm.configureClock();
      // Like RestartButton$Click, Clock1$Timer returns whatever the form method returns rather
      // than the empty Values.
      case 63:
        return this.$main.Clock1$Timer();
      // Selectors not listed here, including the one- and two-argument ones, go up to ModuleBody.
      default:
        return super.apply0(method);
    }
  }

  /**
   * The case list mirrors apply0's switch exactly. A selector missing here is handed to ModuleBody
   * instead, and its apply0 case is not reached through this match.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    // Accepts any zero-argument call to these selectors. pc records the argument count for
    // the later apply.
    switch (proc.selector) {
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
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
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
        // No value slots are written because there are no arguments; only the procedure and the
        // count 0 are stored.
        context.proc = proc;
        context.pc = 0;
        return 0;
      // Selectors 21, 22 and 45 need arguments, so they land here like any unknown selector.
      default:
        return super.match0(proc, context);
    }
  }

  /**
   * Runs a one-argument call after match1 has stored the argument. Its cases are 2, 4, 6, 11, 12
   * and 45, the same list as in match1.
   */
  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    // Selector 4 here is the one-argument lookup, which defaults to FALSE. apply2 handles
    // the two-argument form. Selector 45 is the CollidedWith handler.
    switch (method.selector) {
      // The logged value is passed untyped, and match1 does no check for this selector.
      case 2:
        this.$main.androidLogForm(value);
        return Values.empty;
      case 4: {
        Symbol symbol;
        try {
          // match1 already refuses a non-symbol, so this cast fails only when apply1 is reached
          // without that match. The WrongType then names the procedure and argument 1.
          symbol = (Symbol) value;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, value);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol) value;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, value);
        }
        // Answered with the shared Boolean objects, which callers compare by identity.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Any value is queued without a type check, and the call yields the empty Values.
      case 11:
        this.$main.addToFormDoAfterCreation(value);
        return Values.empty;
      case 12:
        this.$main.processException(value);
        return Values.empty;
      case 45:
        // The other sprite is passed as given; the handler sanitizes it.
        return this.$main.Ladybug$CollidedWith(value);
      default:
        return super.apply1(method, value);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    // Returns 0 on a match after storing the argument. A negative code rejects the call
    // before apply1 runs.
    switch (proc.selector) {
      case 2:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      // Rejects a non-symbol before apply1's cast can fail. The same code is returned for every
      // failed first-argument check in this class.
      case 4:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 6:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      // Like 2 and 45, selector 11 stores its argument with no check.
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        if (!(value1 instanceof WigglyWorm)) {
          return -786431;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 45:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      default:
        return super.match1(proc, value1, context);
    }
  }

  /**
   * Runs a two-argument call after match2 has stored both values. Its cases are 3, 4, 7, 8, 10,
   * 14, 21 and 22.
   */
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
    // Two-argument entry points. Selectors 3, 4 and 7 cast their first argument to Symbol;
    // DrawEnergyLine (21, 22) takes the colour and the length as given.
    switch (method.selector) {
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol) value1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, value1);
        }
        // Only the name is typed; the bound value is stored as given.
        this.$main.addToFormEnvironment(symbol, value2);
        return Values.empty;
      }
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) value1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, value1);
        }
        // Unlike the one-argument form, the second lookup argument here is whatever the caller
        // passes in value2.
        return this.$main.lookupInFormEnvironment(symbol, value2);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) value1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, value1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, value2);
        return Values.empty;
      }
      // Selectors 8 and 10 pass both values on unchecked and return the empty Values.
      case 8:
        this.$main.addToEvents(value1, value2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(value1, value2);
        return Values.empty;
      // The handler lookup's result is returned as is, not wrapped.
      case 14:
        return this.$main.lookupHandler(value1, value2);
      case 21:
        // DrawEnergyLine is the one global procedure with parameters: colour, length.
        return WigglyWorm.drawEnergyLineRepl(value1, value2);
      // Takes the same two arguments as 21. Under the three-selector layout, 21 is the REPL body
      // and 22 the body, and by the constructor's formula both have arity 2 * 4096 + 2 = 8194.
      case 22:
        return WigglyWorm.drawEnergyLine(value1, value2);
      default:
        return super.apply2(method, value1, value2);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    // Same symbol check as the casts in apply2. DrawEnergyLine accepts any two values.
    switch (proc.selector) {
      case 3:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      // Case 4 appears in both match1 and match2, so the lookup accepts one or two arguments, with
      // the symbol check on the first either way.
      case 4:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 7:
        if (!(value1 instanceof Symbol)) {
          return -786431;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      // From here on, the cases only store the pair; no argument is tested.
      case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 14:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 21:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 22:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      default:
        return super.match2(proc, value1, value2, context);
    }
  }

  /**
   * Runs a four-argument call; selectors 9 and 13 are the only ones with four arguments.
   */
  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
    // Selector 9 queues a component descriptor. Selector 13 casts each argument to a
    // dispatchEvent parameter type and converts the result to a Boolean.
    switch (method.selector) {
      // All four descriptor values go on unchecked, and the empty Values is returned.
      case 9:
        this.$main.addToComponents(value1, value2, value3, value4);
        return Values.empty;
      case 13: {
        Component component;
        // The casts are tried in argument order, and the WrongType names the failing position, 1
        // to 4, under dispatchEvent.
        try {
          component = (Component) value1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, value1);
        }
        String componentName;
        try {
          componentName = (String) value2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, value2);
        }
        String eventName;
        try {
          eventName = (String) value3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, value3);
        }
        Object[] args;
        try {
          args = (Object[]) value4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, value4);
        }
        // The boolean result becomes the shared TRUE or FALSE object, as for selector 6 in apply1.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      default:
        return super.apply4(method, value1, value2, value3, value4);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    // The rejection codes rise by one per argument position, which identifies the argument
    // that failed.
    switch (proc.selector) {
      // Stores all four values and pc 4 with no checks.
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 13:
        if (!(value1 instanceof WigglyWorm)) {
          return -786431;
        }
        // Each value is stored only after its own check passes, so a failure at a later position
        // leaves the earlier values already written in the context.
        context.value1 = value1;
        if (!(value2 instanceof Component)) {
          return -786430;
        }
        context.value2 = value2;
        if (!(value3 instanceof String)) {
          return -786429;
        }
        context.value3 = value3;
        if (!(value4 instanceof String)) {
          return -786428;
        }
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      // Any other selector falls through to ModuleBody.
      default:
        return super.match4(proc, value1, value2, value3, value4, context);
    }
  }
}
