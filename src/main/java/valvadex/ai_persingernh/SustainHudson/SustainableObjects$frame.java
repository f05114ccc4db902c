/*
 * Routes calls on the SustainableObjects module's procedures to Java methods, chosen by selector
 * number and argument count. For a given arity, the matchN method checks the argument types. It
 * then either stores the arguments and the procedure in the CallContext and returns 0, or returns
 * a negative code to refuse the call. The matching applyN method runs the case for that selector.
 * Static procedures go straight to SustainableObjects, while form-level and handler cases go
 * through $main, so those work only once $main is set. Selectors with no case fall through to the
 * ModuleBody defaults.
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
 * Dispatcher for every ModuleMethod built in the SustainableObjects constructor. Each switch maps a
 * selector to the form method it stands for. A new procedure needs its case in both the matchN and
 * the applyN method of its arity (the constructor's last ModuleMethod argument, max * 4096 + min).
 */
public class SustainableObjects$frame extends ModuleBody {
    /**
     * Set by the SustainableObjects constructor right after the frame is created. Every
     * instance-method case (selectors 1 to 13, 15, the Touched, Click and Timer handlers)
     * dereferences it.
     */
    SustainableObjects $main;

    /**
     * Runs a procedure that match0 accepted. The cases here must be exactly the selectors listed
     * in match0. A selector listed there but missing here is accepted and then handed to
     * super.apply0.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Selectors 14 to 85 that take no arguments. Each case number must equal the selector
        // given to its ModuleMethod in the SustainableObjects constructor.
        switch (method.selector) {
            // Needs no form instance: it is a static call, so it works even before $main is set.
            case 14:
                return SustainableObjects.nullValue();
            case 15:
                // $define has no result, so the empty Values is returned.
                this.$main.$define();
                return Values.empty;
            case 16:
                // Each global procedure has three selectors: its REPL body, its body, and the thunk
                // that $define calls to get the procedure object itself.
                return SustainableObjects.moveLightBulbRepl();
            case 17:
                return SustainableObjects.moveLightBulb();
            case 18:
                return SustainableObjects.moveLightBulbProcedure();
            // Selectors 19 and 35 to 38 stand alone, with no REPL or procedure companion like the
            // three-selector groups around them.
            case 19:
                return SustainableObjects.initialScore();
            case 20:
                return SustainableObjects.moveAlternateEnergyRepl();
            case 21:
                return SustainableObjects.moveAlternateEnergy();
            case 22:
                return SustainableObjects.moveAlternateEnergyProcedure();
            case 23:
                return SustainableObjects.moveCflBulbRepl();
            case 24:
                return SustainableObjects.moveCflBulb();
            case 25:
                return SustainableObjects.moveCflBulbProcedure();
            case 26:
                return SustainableObjects.moveReusableBottleRepl();
            case 27:
                return SustainableObjects.moveReusableBottle();
            case 28:
                return SustainableObjects.moveReusableBottleProcedure();
            case 29:
                return SustainableObjects.moveWaterBottleRepl();
            case 30:
                return SustainableObjects.moveWaterBottle();
            case 31:
                return SustainableObjects.moveWaterBottleProcedure();
            case 32:
                return SustainableObjects.updateScoreRepl();
            case 33:
                return SustainableObjects.updateScore();
            case 34:
                return SustainableObjects.updateScoreProcedure();
            case 35:
                return SustainableObjects.initialStartTimer();
            case 36:
                return SustainableObjects.initialTimerOn();
            case 37:
                return SustainableObjects.initialTimeRemain();
            case 38:
                return SustainableObjects.initFormProperties();
            case 39:
                // Each component has a REPL init and an init; a sprite's Touched handler (two
                // arguments) is in apply2.
                return SustainableObjects.initMyCanvasRepl();
            case 40:
                return SustainableObjects.initMyCanvas();
            case 41:
                return SustainableObjects.initAlternateEnergyRepl();
            case 42:
                return SustainableObjects.initAlternateEnergy();
            // Selectors 43, 46, 49, 52 and 55 are skipped in this run because each is a sprite's
            // two-argument Touched handler. A zero-argument call to one of them is not matched
            // here and ends in super.apply0.
            case 44:
                return SustainableObjects.initCflBulbRepl();
            case 45:
                return SustainableObjects.initCflBulb();
            case 47:
                return SustainableObjects.initWaterBottleRepl();
            case 48:
                return SustainableObjects.initWaterBottle();
            case 50:
                return SustainableObjects.initReusableBottleRepl();
            case 51:
                return SustainableObjects.initReusableBottle();
            case 53:
                return SustainableObjects.initLightBulbRepl();
            case 54:
                return SustainableObjects.initLightBulb();
            case 56:
                return SustainableObjects.initScoreLabelRepl();
            case 57:
                return SustainableObjects.initScoreLabel();
            case 58:
                return SustainableObjects.initTimeRemainingRepl();
            case 59:
                return SustainableObjects.initTimeRemaining();
            case 60:
                return SustainableObjects.initHorizontalArrangement1Repl();
            case 61:
                return SustainableObjects.initHorizontalArrangement1();
            case 62:
                return SustainableObjects.initButton1Repl();
            case 63:
                return SustainableObjects.initButton1();
            case 64:
                // The Click and Timer handlers are instance methods of the form.
                return this.$main.Button1$Click();
            case 65:
                return SustainableObjects.initHorizontalArrangement2Repl();
            case 66:
                return SustainableObjects.initHorizontalArrangement2();
            case 67:
                return SustainableObjects.initButton2Repl();
            case 68:
                return SustainableObjects.initButton2();
            case 69:
                return this.$main.Button2$Click();
            case 70:
                return SustainableObjects.initLightBulbTimerRepl();
            case 71:
                return SustainableObjects.initLightBulbTimer();
            case 72:
                return this.$main.LightBulbTimer$Timer();
            case 73:
                return SustainableObjects.initAlternateEnergyTimerRepl();
            case 74:
                return SustainableObjects.initAlternateEnergyTimer();
            case 75:
                return this.$main.AlternateEnergyTimer$Timer();
            case 76:
                return SustainableObjects.initCflBulbTimerRepl();
            case 77:
                return SustainableObjects.initCflBulbTimer();
            case 78:
                return this.$main.CFLBulbTimer$Timer();
            case 79:
                return SustainableObjects.initWaterBottleTimerRepl();
            case 80:
                return SustainableObjects.initWaterBottleTimer();
            case 81:
                return this.$main.WaterBottleTimer$Timer();
            case 82:
                return SustainableObjects.initReusableBottleTimerRepl();
            case 83:
                return SustainableObjects.initReusableBottleTimer();
            case 84:
                return this.$main.ReusableBottleTimer$Timer();
            case 85:
                // Timer has no init of its own (it is created with FALSE), only its handler.
                return this.$main.Timer$Timer();
            // Selectors 1 to 13 take arguments, so they never have a case here and also land in
            // this default.
            default:
                return super.apply0(method);
        }
    }

    /**
     * Has no type checks because none of these procedures take arguments. The case list must be
     * kept in step with apply0's by hand.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        // Accepts any zero-argument call to these selectors. pc records the argument count for
        // the later apply.
        switch (proc.selector) {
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
            case 44:
            case 45:
            case 47:
            case 48:
            case 50:
            case 51:
            case 53:
            case 54:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                // The procedure and the argument count are both read back from the context by the
                // later apply. Setting only one of them would leave the call incomplete.
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    /**
     * Selectors 1, 10 and 11 call a form method only for its side effect and answer the empty
     * Values. Selectors 3 and 5 return what the form method gives back.
     */
    @Override
    public Object apply1(ModuleMethod method, Object value) throws Throwable {
        // Selector 3 here is the one-argument lookup, which defaults to FALSE. apply2 handles
        // the two-argument form.
        switch (method.selector) {
            case 1:
                this.$main.androidLogForm(value);
                return Values.empty;
            // The cast repeats match1's Symbol check. A caller that skips match1 therefore still
            // gets a WrongType naming argument 1, not a bare ClassCastException.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value);
                }
                // Answered with the shared Boolean objects, which callers compare by identity.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Any object is handed to addToFormDoAfterCreation unconverted, because match1 puts no
            // type check on selector 10.
            case 10:
                this.$main.addToFormDoAfterCreation(value);
                return Values.empty;
            case 11:
                this.$main.processException(value);
                return Values.empty;
            default:
                return super.apply1(method, value);
        }
    }

    /**
     * Every accepting case stores the argument, the procedure and an argument count of 1.
     * Selectors 3 and 5 first require a Symbol, and 11 requires a SustainableObjects instance.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        // Returns 0 on a match after storing the argument. A negative code rejects the call
        // before apply1 runs.
        switch (proc.selector) {
            case 1:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 3:
                // A refusal returns before anything is written to the context, so apply1 never
                // sees the rejected value.
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 10:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 11:
                if (!(value1 instanceof SustainableObjects)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                // Selectors with no one-argument form, such as the zero-argument ones or 2 and 6,
                // are passed to the ModuleBody default.
                return super.match1(proc, value1, context);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
        // Two-argument entry points. Selectors 2, 3 and 6 cast their first argument to Symbol;
        // the five Touched handlers (43, 46, 49, 52, 55) take the touch x and y as given.
        switch (method.selector) {
            // Only value1 is cast. value2 goes to addToFormEnvironment as an Object, and because
            // that method returns nothing, the empty Values is answered.
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                this.$main.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            // This selector also has a case in apply1, and only the number of arguments decides
            // which one runs. Both cases therefore depend on one ModuleMethod whose arity spans
            // one and two arguments.
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.$main.lookupInFormEnvironment(symbol, value2);
            }
            // Same pattern as selector 2, but the pair is given to addToGlobalVarEnvironment. A
            // non-Symbol first argument becomes a WrongType for argument 1.
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            // Selectors 7, 9 and 13 pass both arguments through with no cast. Only 13 returns a
            // result, lookupHandler's value; 7 and 9 answer the empty Values.
            case 7:
                this.$main.addToEvents(value1, value2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(value1, value2);
                return Values.empty;
            case 13:
                return this.$main.lookupHandler(value1, value2);
            case 43:
                // Touched handlers are instance methods of the form.
                return this.$main.AlternateEnergy$Touched(value1, value2);
            case 46:
                return this.$main.CFLbulb$Touched(value1, value2);
            case 49:
                return this.$main.WaterBottle$Touched(value1, value2);
            case 52:
                return this.$main.ReusableBottle$Touched(value1, value2);
            case 55:
                return this.$main.LightBulb$Touched(value1, value2);
            // Any selector without a two-argument case, including a zero-argument one called with
            // two values, falls to the ModuleBody default.
            default:
                return super.apply2(method, value1, value2);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        // Same symbol check as the casts in apply2. The Touched handlers accept any x and y.
        switch (proc.selector) {
            // Only the first argument is checked. value2 is stored whatever its type, because
            // apply2 hands it on uncast.
            case 2:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            // Selectors 7, 9 and 13 accept any pair. They only store both values, the procedure
            // and an argument count of 2.
            case 7:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 9:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 13:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            // The Touched cases refuse nothing. Whatever x and y the caller passes, even values
            // that are not numbers, are stored and reach the handler unchanged.
            case 43:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 46:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 49:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 52:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 55:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                // Unlisted selectors get the ModuleBody behaviour, so a Touched selector called
                // with one or three arguments is handled there, not here.
                return super.match2(proc, value1, value2, context);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        // Selector 8 queues a component descriptor. Selector 12 casts each argument to a
        // dispatchEvent parameter type and converts the result to a Boolean.
        switch (method.selector) {
            // All four values reach addToComponents unconverted. The method has no result, so the
            // empty Values is answered.
            case 8:
                this.$main.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            // Each cast has its own try block, so the WrongType names the exact position, 1 to 4,
            // of the argument that failed.
            case 12: {
                Component component;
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
                // The boolean from dispatchEvent is returned as Boolean.TRUE or Boolean.FALSE, the
                // same convention as selector 5 in apply1.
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
            // Any four values are accepted and stored in order, from value1 to value4, with an
            // argument count of 4.
            case 8:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            // Each argument is stored only after its own check passes. On a refusal, the context
            // holds just the arguments before the one that failed.
            case 12:
                if (!(value1 instanceof SustainableObjects)) {
                    return -786431;
                }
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
            default:
                // Selectors with no four-argument form are handled by the ModuleBody default.
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }
}
