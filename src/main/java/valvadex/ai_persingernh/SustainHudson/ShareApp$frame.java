/*
 * Routes calls on ShareApp's numbered ModuleMethods to the form's Java code, picking the branch by
 * argument count and by the selector number that the ShareApp constructor gave each method. Each
 * matchN method checks a call before it runs. It rejects bad argument types on some selectors and
 * stores the accepted arguments, procedure and arity in the CallContext. The matching applyN
 * method then casts the arguments and forwards them to the form instance held in form, or to one
 * of ShareApp's static bodies. Void Java results come back as Values.empty, and boolean results
 * are boxed to Boolean.TRUE or Boolean.FALSE. Any selector that has no case here goes to the
 * ModuleBody superclass.
 */
package valvadex.ai_persingernh.SustainHudson;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class ShareApp$frame extends ModuleBody {
   /**
    * The form every instance-method case calls into. The ShareApp constructor sets it right after
    * creating the frame, so each case that dereferences it needs that assignment to have happened
    * first.
    */
   ShareApp form;

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 14:
            return ShareApp.nullValue();
         case 15:
            this.form.$define();
            return Values.empty;
         case 16:
            return ShareApp.timeRemainValue();
         case 17:
            return ShareApp.timerOnValue();
         case 18:
            return ShareApp.startTimerValue();
         case 19:
            return ShareApp.updateScoreReplBody();
         case 20:
            return ShareApp.updateScoreBody();
         case 21:
            return ShareApp.updateScoreValue();
         case 22:
            return ShareApp.moveWaterBottleReplBody();
         case 23:
            return ShareApp.moveWaterBottleBody();
         case 24:
            return ShareApp.moveWaterBottleValue();
         case 25:
            return ShareApp.moveReusableBottleReplBody();
         case 26:
            return ShareApp.moveReusableBottleBody();
         case 27:
            return ShareApp.moveReusableBottleValue();
         case 28:
            return ShareApp.moveCflBulbReplBody();
         case 29:
            return ShareApp.moveCflBulbBody();
         case 30:
            return ShareApp.moveCflBulbValue();
         case 31:
            return ShareApp.moveAlternateEnergyReplBody();
         case 32:
            return ShareApp.moveAlternateEnergyBody();
         case 33:
            return ShareApp.moveAlternateEnergyValue();
         case 34:
            return ShareApp.scoreValue();
         case 35:
            return ShareApp.moveLightBulbReplBody();
         case 36:
            return ShareApp.moveLightBulbBody();
         case 37:
            return ShareApp.moveLightBulbValue();
         case 38:
            return ShareApp.initFormTitle();
         case 39:
            return ShareApp.initLabel1Repl();
         case 40:
            return ShareApp.initLabel1();
         case 41:
            return ShareApp.initTextBox1Repl();
         case 42:
            return ShareApp.initTextBox1();
         case 43:
            return ShareApp.initButton1Repl();
         case 44:
            return ShareApp.initButton1();
         case 45:
            return ShareApp.initLabel2Repl();
         case 46:
            return ShareApp.initLabel2();
         case 47:
            return ShareApp.initTextBox2Repl();
         case 48:
            return ShareApp.initTextBox2();
         case 49:
            return ShareApp.initButton2Repl();
         case 50:
            return ShareApp.initButton2();
         case 51:
            return ShareApp.initTexting1Repl();
         case 52:
            return ShareApp.initTexting1();
         default:
            // A selector outside 14 to 52 is passed to ModuleBody unchanged.
            return super.apply0(method);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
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
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         case 48:
         case 49:
         case 50:
         case 51:
         case 52:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object value) throws Throwable {
      switch (method.selector) {
         case 1:
            this.form.androidLogForm(value);
            return Values.empty;
         case 3: {
            Symbol symbol;
            try {
               symbol = (Symbol) value;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, value);
            }
            // The one-argument form of selector 3 uses the ShareApp overload that defaults to
            // Boolean.FALSE when the symbol is unbound.
            return this.form.lookupInFormEnvironment(symbol);
         }
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol) value;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, value);
            }
            // Boxes the Java boolean into the canonical Boolean constants, because callers compare
            // against Boolean.FALSE by identity.
            return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 10:
            this.form.addToFormDoAfterCreation(value);
            return Values.empty;
         case 11:
            this.form.processException(value);
            return Values.empty;
         default:
            return super.apply1(method, value);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         case 1:
         case 10:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 3:
         case 5:
            if (!(value1 instanceof Symbol)) {
               // A nonzero result rejects the call and leaves the context unfilled. In match4 the
               // code rises by one for each later argument position, from -786431 for the first to
               // -786428 for the fourth.
               return -786431;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 11:
            if (!(value1 instanceof ShareApp)) {
               return -786431;
            }
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
      switch (method.selector) {
         case 2: {
            Symbol symbol;
            try {
               symbol = (Symbol) value1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, value1);
            }
            this.form.addToFormEnvironment(symbol, value2);
            return Values.empty;
         }
         case 3: {
            Symbol symbol;
            try {
               symbol = (Symbol) value1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, value1);
            }
            // Returns value2 in place of Boolean.FALSE when the symbol is unbound or the
            // environment has not been created yet.
            return this.form.lookupInFormEnvironment(symbol, value2);
         }
         case 6: {
            Symbol symbol;
            try {
               symbol = (Symbol) value1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, value1);
            }
            this.form.addToGlobalVarEnvironment(symbol, value2);
            return Values.empty;
         }
         // Selectors 7, 9 and 13 pass both values through uncast, since the ShareApp methods they
         // reach take plain Objects.
         case 7:
            this.form.addToEvents(value1, value2);
            return Values.empty;
         case 9:
            this.form.addToGlobalVars(value1, value2);
            return Values.empty;
         case 13:
            return this.form.lookupHandler(value1, value2);
         default:
            return super.apply2(method, value1, value2);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 2:
         case 3:
         case 6:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 7:
         case 9:
         case 13:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
      switch (method.selector) {
         case 8:
            this.form.addToComponents(value1, value2, value3, value4);
            return Values.empty;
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
            return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         }
         default:
            return super.apply4(method, value1, value2, value3, value4);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 12:
            if (!(value1 instanceof ShareApp)) {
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
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }
}
