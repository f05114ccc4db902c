/*
 * Builds a screen with a title and five text labels on top of the App Inventor runtime, run by
 * Kawa Scheme. run(CallContext) either queues global-variable thunks, a title Promise and
 * component descriptors, or, under the REPL, binds and creates them at once. $define then calls
 * run through the Runnable entry and publishes the form. It registers queued events, binds globals
 * in declaration order and forces the after-creation promises. Finally it walks the component
 * queue three times to create, configure and initialize each label. Two environments hold the
 * shared state, and dispatchEvent, lookupHandler and processException route events and report
 * failures through them.
 */
package valvadex.ai_persingernh.SustainHudson;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The Info screen: a title and five labels that describe the app. Compiled like ShareApp, so it
 * carries the same ten globals. run(CallContext) queues the globals, the title setter and the
 * labels; $define then binds and builds them in declaration order. When running in the REPL, run
 * performs each step at once instead of queuing it. Info$frame routes selectors 1-13 and 15 to
 * instance methods, and 14 and 16-48 to the static lambdas.
 */
public class Info extends Form implements Runnable {
   /**
    * Static handle to the form. run sets it to null and $define assigns the running instance, so
    * code that reads it while run is queuing definitions sees null.
    */
   public static Info Info;
   /**
    * Set to FALSE by run. Nothing else in this class reads it.
    */
   public Boolean $Stdebug$Mnform$St;
   /**
    * Maps symbols to the form itself, to each created label, to event handlers and to the repl
    * flag. It is created in run, so every lookup made before run sees a null environment.
    */
   public Environment form$Mnenvironment;
   /**
    * Holds the value that each queued global thunk yields. $define fills it, and each put goes
    * through addToGlobalVarEnvironment.
    */
   public Environment global$Mnvar$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Queue of (component . event) pairs consumed by $define's registration loop. It is reset to
    * empty at the start of each run.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Queue of four-element component descriptors, newest first until $define reverses it.
    */
   public LList components$Mnto$Mncreate;
   /**
    * Queue of (symbol thunk) lists. $define reverses it and runs each thunk to get the global's
    * value.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Queue of after-creation thunks. In this screen it only ever holds the Promise that sets the
    * form's Title.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * The label fields are set reflectively by name in $define's first component pass and read back
    * by name in its third pass. Renaming a field without renaming its symbol breaks both passes.
    */
   public Label Label1;
   public Label Label2;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   /**
    * Symbol of the form. It is used as the form environment's name, as the container of every
    * label, as the target of the Title setter, and as the key under which $define binds the form
    * itself.
    */
   static final SimpleSymbol INFO_SYMBOL;
   /**
    * Key of the form-environment flag that processException tests to choose its REPL or alert
    * branch.
    */
   static final SimpleSymbol REPL_SYMBOL;
   /**
    * Class on which processException calls the static makeText through Kawa's invokeStatic.
    */
   static final Class TOAST_CLASS;
   static final SimpleSymbol MAKE_TEXT_SYMBOL;
   static final SimpleSymbol GET_MESSAGE_SYMBOL;
   static final SimpleSymbol SHOW_SYMBOL;
   static final SimpleSymbol GET_SYMBOL;
   static final SimpleSymbol NULL_VALUE_SYMBOL;
   static final SimpleSymbol TIME_REMAIN_SYMBOL;
   /**
    * One shared IntNum of 30. Both timeRemainValue and startTimerValue return this same object.
    */
   static final IntNum INITIAL_TIME;
   static final SimpleSymbol TIMER_ON_SYMBOL;
   static final SimpleSymbol START_TIMER_SYMBOL;
   static final SimpleSymbol UPDATE_SCORE_SYMBOL;
   static final SimpleSymbol MOVE_WATER_BOTTLE_SYMBOL;
   static final SimpleSymbol MOVE_REUSABLE_BOTTLE_SYMBOL;
   static final SimpleSymbol MOVE_CFL_BULB_SYMBOL;
   static final SimpleSymbol MOVE_ALTERNATE_ENERGY_SYMBOL;
   static final SimpleSymbol SCORE_SYMBOL;
   /**
    * Score's starting value, 0. scoreValue and the REPL branch of run both use it.
    */
   static final IntNum INITIAL_SCORE;
   static final SimpleSymbol MOVE_LIGHT_BULB_SYMBOL;
   static final SimpleSymbol TITLE_SYMBOL;
   static final SimpleSymbol TEXT_TYPE_SYMBOL;
   /**
    * Class name given to addComponentWithinRepl. LABEL1_TYPE carries the same name for the queued
    * path, where $define passes it to Invoke.make to build the component.
    */
   static final FString LABEL1_REPL_TYPE;
   static final SimpleSymbol LABEL1_SYMBOL;
   static final SimpleSymbol TEXT_SYMBOL;
   static final SimpleSymbol FONT_BOLD_SYMBOL;
   static final SimpleSymbol BOOLEAN_TYPE_SYMBOL;
   static final SimpleSymbol TEXT_ALIGNMENT_SYMBOL;
   /**
    * Number passed as Label1's TextAlignment. It is coerced with the number type symbol.
    */
   static final IntNum ALIGNMENT_CENTER;
   static final SimpleSymbol NUMBER_TYPE_SYMBOL;
   static final SimpleSymbol WIDTH_SYMBOL;
   /**
    * Value passed as the Width of every label, coerced as a number. The same IntNum instance is
    * reused by all five init bodies.
    */
   static final IntNum FILL_PARENT;
   static final FString LABEL1_TYPE;
   static final FString LABEL2_REPL_TYPE;
   static final SimpleSymbol LABEL2_SYMBOL;
   static final FString LABEL2_TYPE;
   static final FString LABEL3_REPL_TYPE;
   static final SimpleSymbol LABEL3_SYMBOL;
   static final FString LABEL3_TYPE;
   static final FString LABEL4_REPL_TYPE;
   static final SimpleSymbol LABEL4_SYMBOL;
   static final FString LABEL4_TYPE;
   static final FString LABEL5_REPL_TYPE;
   static final SimpleSymbol LABEL5_SYMBOL;
   static final FString LABEL5_TYPE;
   static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
   static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
   static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
   static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
   static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
   static final SimpleSymbol PROCESS_EXCEPTION_SYMBOL;
   static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
   static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
   /**
    * The six marker symbols below name thread-local locations. processException reads their
    * objects to frame the REPL status line.
    */
   static final SimpleSymbol OPEN_BRACKET_SYMBOL;
   static final SimpleSymbol BLOCK_ID_INDICATOR_SYMBOL;
   static final SimpleSymbol RETURN_TAG_ENDER_SYMBOL;
   static final SimpleSymbol FAILURE_SYMBOL;
   static final SimpleSymbol RESULT_INDICATOR_SYMBOL;
   static final SimpleSymbol CLOSE_BRACKET_SYMBOL;
   /**
    * Zero-argument thunk for *the-null-value*. The constructor gives it selector 14 and a
    * source-location property.
    */
   static ModuleMethod nullValueThunk;
   static ModuleMethod timeRemainThunk;
   static ModuleMethod timerOnThunk;
   static ModuleMethod startTimerThunk;
   /**
    * Each procedure global has a triple of methods: a REPL procedure bound directly in REPL mode,
    * a non-REPL procedure, and a thunk that returns the non-REPL procedure for $define to bind.
    */
   static ModuleMethod updateScoreReplProcedure;
   static ModuleMethod updateScoreThunk;
   static ModuleMethod updateScoreProcedure;
   static ModuleMethod moveWaterBottleReplProcedure;
   static ModuleMethod moveWaterBottleThunk;
   static ModuleMethod moveWaterBottleProcedure;
   static ModuleMethod moveReusableBottleReplProcedure;
   static ModuleMethod moveReusableBottleThunk;
   static ModuleMethod moveReusableBottleProcedure;
   static ModuleMethod moveCflBulbReplProcedure;
   static ModuleMethod moveCflBulbThunk;
   static ModuleMethod moveCflBulbProcedure;
   static ModuleMethod moveAlternateEnergyReplProcedure;
   static ModuleMethod moveAlternateEnergyThunk;
   static ModuleMethod moveAlternateEnergyProcedure;
   static ModuleMethod scoreThunk;
   static ModuleMethod moveLightBulbReplProcedure;
   static ModuleMethod moveLightBulbThunk;
   static ModuleMethod moveLightBulbProcedure;
   static ModuleMethod titleThunk;
   /**
    * Each label has a REPL init and a queued init. run hands the first to addComponentWithinRepl
    * and the second to addToComponents.
    */
   static ModuleMethod label1ReplInit;
   static ModuleMethod label1Init;
   static ModuleMethod label2ReplInit;
   static ModuleMethod label2Init;
   static ModuleMethod label3ReplInit;
   static ModuleMethod label3Init;
   static ModuleMethod label4ReplInit;
   static ModuleMethod label4Init;
   static ModuleMethod label5ReplInit;
   static ModuleMethod label5Init;
   /**
    * Instance-side ModuleMethods that expose this form's methods to Scheme callers. All are bound
    * to the same frame and differ only in selector, name and arity code.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   /**
    * Thread-local locations with a null default, created once per class load in the static block.
    * Values are looked up per thread when processException reads them.
    */
   static final Location OPEN_BRACKET_LOCATION;
   static final Location BLOCK_ID_INDICATOR_LOCATION;
   static final Location RETURN_TAG_ENDER_LOCATION;
   static final Location FAILURE_LOCATION;
   static final Location RESULT_INDICATOR_LOCATION;
   static final Location CLOSE_BRACKET_LOCATION;

   static {
      // The static setup runs inside one try, so any failure aborts class initialization rather
      // than leaving some constants unset.
      try {
         // readResolve interns each symbol, so every symbol with the same name is the same object.
         // Environment keys and property names depend on that identity.
         CLOSE_BRACKET_SYMBOL = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
         RESULT_INDICATOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
         FAILURE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
         RETURN_TAG_ENDER_SYMBOL = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
         BLOCK_ID_INDICATOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
         OPEN_BRACKET_SYMBOL = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
         LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         PROCESS_EXCEPTION_SYMBOL = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
         ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         LABEL5_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL5_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
         LABEL5_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL4_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL4_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
         LABEL4_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL3_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL3_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
         LABEL3_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL2_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL2_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
         LABEL2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         // The order of these assignments has no dependencies between them. Each constant is
         // independent, and interned symbols resolve to the same object whichever line runs first.
         FILL_PARENT = IntNum.make(-2);
         WIDTH_SYMBOL = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         NUMBER_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         ALIGNMENT_CENTER = IntNum.make(1);
         TEXT_ALIGNMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
         BOOLEAN_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         FONT_BOLD_SYMBOL = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
         TEXT_SYMBOL = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
         LABEL1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
         LABEL1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
         TEXT_TYPE_SYMBOL = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         TITLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         MOVE_LIGHT_BULB_SYMBOL = (SimpleSymbol) new SimpleSymbol("MoveLightBulb").readResolve();
         INITIAL_SCORE = IntNum.make(0);
         SCORE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Score").readResolve();
         MOVE_ALTERNATE_ENERGY_SYMBOL = (SimpleSymbol) new SimpleSymbol("MoveAlternateEnergy").readResolve();
         MOVE_CFL_BULB_SYMBOL = (SimpleSymbol) new SimpleSymbol("MoveCFLBulb").readResolve();
         MOVE_REUSABLE_BOTTLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("MoveReusableBottle").readResolve();
         MOVE_WATER_BOTTLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("MoveWaterBottle").readResolve();
         UPDATE_SCORE_SYMBOL = (SimpleSymbol) new SimpleSymbol("UpdateScore").readResolve();
         START_TIMER_SYMBOL = (SimpleSymbol) new SimpleSymbol("startTimer").readResolve();
         TIMER_ON_SYMBOL = (SimpleSymbol) new SimpleSymbol("timerOn").readResolve();
         // Both timeRemain and startTimer start at 30 from this one instance.
         INITIAL_TIME = IntNum.make(30);
         TIME_REMAIN_SYMBOL = (SimpleSymbol) new SimpleSymbol("timeRemain").readResolve();
         NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         GET_SYMBOL = (SimpleSymbol) new SimpleSymbol("get").readResolve();
         SHOW_SYMBOL = (SimpleSymbol) new SimpleSymbol("show").readResolve();
         GET_MESSAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         MAKE_TEXT_SYMBOL = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
         // Toast.class is held as a plain Class so it can be passed as the first argument of
         // invokeStatic.
         TOAST_CLASS = Toast.class;
         REPL_SYMBOL = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
         INFO_SYMBOL = (SimpleSymbol) new SimpleSymbol("Info").readResolve();
         // These thread-local locations are read only by processException. Each must be bound
         // before a REPL error is reported, or the read throws UnboundLocationException.
         OPEN_BRACKET_LOCATION = ThreadLocation.getInstance(OPEN_BRACKET_SYMBOL, null);
         BLOCK_ID_INDICATOR_LOCATION = ThreadLocation.getInstance(BLOCK_ID_INDICATOR_SYMBOL, null);
         RETURN_TAG_ENDER_LOCATION = ThreadLocation.getInstance(RETURN_TAG_ENDER_SYMBOL, null);
         FAILURE_LOCATION = ThreadLocation.getInstance(FAILURE_SYMBOL, null);
         RESULT_INDICATOR_LOCATION = ThreadLocation.getInstance(RESULT_INDICATOR_SYMBOL, null);
         CLOSE_BRACKET_LOCATION = ThreadLocation.getInstance(CLOSE_BRACKET_SYMBOL, null);
      } catch (Throwable thrown) {
         // Any failure during static setup is rethrown unchecked, so class loading fails with the
         // original throwable.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Queues every top-level definition of this screen, or performs it at once in the REPL. REPL
    * results are written to ctx.consumer, which run() points at a void consumer.
    */
   public final void run(CallContext ctx) throws Throwable {
      // The caller's consumer is captured before any work. Every REPL-mode result below is written
      // to it, and the queued path writes nothing.
      Consumer result = ctx.consumer;
      // The runtime module is loaded and run first, so its definitions used below are in place.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable;
      try {
         // A failed cast is reported as WrongType for argument 1 of Runnable.run, carrying the
         // offending object.
         runtimeRunnable = (Runnable) runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();
      $Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named after the screen symbol. The global-variable environment
      // adds a suffix, giving "Info-global-vars".
      form$Mnenvironment = Environment.make(misc.symbol$To$String(INFO_SYMBOL));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(INFO_SYMBOL), "-global-vars");
      // stringAppend's result is checked for null before toString, so a null result would make an
      // environment with a null name rather than throw here.
      global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // The static instance stays null until $define sets it after this body finishes.
      Info = null;
      form$Mnname$Mnsymbol = INFO_SYMBOL;
      // All four queues start empty and are built by prepending, so entries sit newest first.
      // $define reverses the three that must run in declaration order.
      events$Mnto$Mnregister = LList.Empty;
      components$Mnto$Mncreate = LList.Empty;
      global$Mnvars$Mnto$Mncreate = LList.Empty;
      form$Mndo$Mnafter$Mncreation = LList.Empty;
      // processException reads this binding to choose between a toast plus a REPL status line and
      // a blocking alert. It must exist before any error can be reported.
      addToFormEnvironment(REPL_SYMBOL, Boolean.FALSE);
      // The same module is looked up and run a second time, now after the repl binding and the
      // empty queues exist. The cast check is the same as before.
      Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnableAgain;
      try {
         runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
      }
      runtimeRunnableAgain.run();
      // In the REPL, globals and components are created right away; otherwise they are queued for $define.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Each global is either bound now or queued as a thunk that yields its initial value when
         // $define runs it.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TIME_REMAIN_SYMBOL, INITIAL_TIME), result);
      } else {
         // Outside the REPL only a thunk is queued, and the value 30 is produced when $define
         // calls it.
         addToGlobalVars(TIME_REMAIN_SYMBOL, timeRemainThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // timerOn starts as TRUE in both modes. In REPL mode it is bound now; otherwise
         // timerOnThunk yields TRUE later.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TIMER_ON_SYMBOL, Boolean.TRUE), result);
      } else {
         addToGlobalVars(TIMER_ON_SYMBOL, timerOnThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // startTimer gets the same IntNum 30 instance as timeRemain.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(START_TIMER_SYMBOL, INITIAL_TIME), result);
      } else {
         addToGlobalVars(START_TIMER_SYMBOL, startTimerThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // For procedure globals, the REPL binds the procedure itself. The queued thunk returns
         // the procedure object, so both paths leave a callable in the global rather than a call
         // result.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(UPDATE_SCORE_SYMBOL, updateScoreReplProcedure), result);
      } else {
         addToGlobalVars(UPDATE_SCORE_SYMBOL, updateScoreThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The same REPL-procedure versus thunk split repeats for MoveWaterBottle and the three
         // Move procedures that follow.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(MOVE_WATER_BOTTLE_SYMBOL, moveWaterBottleReplProcedure), result);
      } else {
         addToGlobalVars(MOVE_WATER_BOTTLE_SYMBOL, moveWaterBottleThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(MOVE_REUSABLE_BOTTLE_SYMBOL, moveReusableBottleReplProcedure), result);
      } else {
         addToGlobalVars(MOVE_REUSABLE_BOTTLE_SYMBOL, moveReusableBottleThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(MOVE_CFL_BULB_SYMBOL, moveCflBulbReplProcedure), result);
      } else {
         addToGlobalVars(MOVE_CFL_BULB_SYMBOL, moveCflBulbThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(MOVE_ALTERNATE_ENERGY_SYMBOL, moveAlternateEnergyReplProcedure), result);
      } else {
         addToGlobalVars(MOVE_ALTERNATE_ENERGY_SYMBOL, moveAlternateEnergyThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Score starts at 0: bound now in the REPL, or later through scoreThunk, which returns
         // the same INITIAL_SCORE.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SCORE_SYMBOL, INITIAL_SCORE), result);
      } else {
         addToGlobalVars(SCORE_SYMBOL, scoreThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // MoveLightBulb is the last global queued. After $define reverses the queue it is bound
         // just before *the-null-value*.
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(MOVE_LIGHT_BULB_SYMBOL, moveLightBulbReplProcedure), result);
      } else {
         addToGlobalVars(MOVE_LIGHT_BULB_SYMBOL, moveLightBulbThunk);
      }
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Sets the form's Title to "Info", coerced as text, through the same runtime setter the
         // queued path uses.
         Values.writeValues(runtime.setAndCoerceProperty$Ex(INFO_SYMBOL, TITLE_SYMBOL, "Info", TEXT_TYPE_SYMBOL), result);
      } else {
         // Wrapped in a Promise so $define can force it after all globals are bound and before any
         // component exists.
         addToFormDoAfterCreation(new Promise(titleThunk));
      }
      // Each component field is cleared before queuing. $define later sets the field whose name
      // equals the component symbol, so field names and symbol names must match exactly.
      Label1 = null;
      // Each label follows the same three-step pattern: clear its field, then either create it in
      // the REPL or queue its descriptor.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The descriptor is (container, type name, component symbol, init thunk). Every container
         // here is the form itself.
         Values.writeValues(runtime.addComponentWithinRepl(INFO_SYMBOL, LABEL1_REPL_TYPE, LABEL1_SYMBOL, label1ReplInit), result);
      } else {
         // The descriptor becomes (Info "…Label" Label1 label1Init). $define's first pass reads
         // the container and type, the second the init thunk, and the third the name.
         addToComponents(INFO_SYMBOL, LABEL1_TYPE, LABEL1_SYMBOL, label1Init);
      }
      Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(INFO_SYMBOL, LABEL2_REPL_TYPE, LABEL2_SYMBOL, label2ReplInit), result);
      } else {
         addToComponents(INFO_SYMBOL, LABEL2_TYPE, LABEL2_SYMBOL, label2Init);
      }
      Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(INFO_SYMBOL, LABEL3_REPL_TYPE, LABEL3_SYMBOL, label3ReplInit), result);
      } else {
         addToComponents(INFO_SYMBOL, LABEL3_TYPE, LABEL3_SYMBOL, label3Init);
      }
      Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(INFO_SYMBOL, LABEL4_REPL_TYPE, LABEL4_SYMBOL, label4ReplInit), result);
      } else {
         addToComponents(INFO_SYMBOL, LABEL4_TYPE, LABEL4_SYMBOL, label4Init);
      }
      Label5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(INFO_SYMBOL, LABEL5_REPL_TYPE, LABEL5_SYMBOL, label5ReplInit), result);
      } else {
         addToComponents(INFO_SYMBOL, LABEL5_TYPE, LABEL5_SYMBOL, label5Init);
      }
      // Called in both modes after every definition is bound or queued, so the runtime starts with
      // the full set in place.
      runtime.initRuntime();
   }

   /**
    * Selector 14. Value of *the-null-value*, which $define binds after every other global.
    */
   static Object nullValue() {
      // The thunk yields Java null, so $define binds *the-null-value* in the global environment to
      // null.
      return null;
   }

   /**
    * Selector 16: the value of timeRemain.
    */
   static IntNum timeRemainValue() {
      // Runs when $define applies timeRemainThunk, giving timeRemain the shared IntNum 30.
      return INITIAL_TIME;
   }

   /**
    * Selector 17: the value of timerOn.
    */
   static Boolean timerOnValue() {
      // Gives timerOn the value TRUE.
      return Boolean.TRUE;
   }

   /**
    * Selector 18: the value of startTimer.
    */
   static IntNum startTimerValue() {
      // Gives startTimer the same IntNum instance as timeRemain.
      return INITIAL_TIME;
   }

   /**
    * Selector 19: the REPL body of UpdateScore. The global is read each time the procedure runs.
    * Its binding, made last in $define, only has to exist before the first call.
    */
   static Object updateScoreReplBody() throws Throwable {
      // Returns the current binding of *the-null-value*. If that name is unbound it returns
      // runtime's own null value, which is passed as the default.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   /**
    * Selector 20: the body of UpdateScore.
    */
   static Object updateScoreBody() throws Throwable {
      // Returns the same lookup as updateScoreReplBody, the binding of *the-null-value* or
      // runtime's null value.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   /**
    * Selector 21. Thunk value: yields the procedure object itself, so the global holds a callable.
    */
   static Procedure updateScoreValue() {
      // The returned procedure is not called here. $define stores it as the global's value.
      return updateScoreProcedure;
   }

   /**
    * Selectors 22-24: MoveWaterBottle's REPL body, body and value.
    */
   static Object moveWaterBottleReplBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Object moveWaterBottleBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Procedure moveWaterBottleValue() {
      // Yields moveWaterBottleProcedure as the global's value.
      return moveWaterBottleProcedure;
   }

   /**
    * Selectors 25-27: MoveReusableBottle's REPL body, body and value.
    */
   static Object moveReusableBottleReplBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Object moveReusableBottleBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Procedure moveReusableBottleValue() {
      // Yields moveReusableBottleProcedure as the global's value.
      return moveReusableBottleProcedure;
   }

   /**
    * Selectors 28-30: MoveCFLBulb's REPL body, body and value.
    */
   static Object moveCflBulbReplBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Object moveCflBulbBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Procedure moveCflBulbValue() {
      // Yields moveCflBulbProcedure as the global's value.
      return moveCflBulbProcedure;
   }

   /**
    * Selectors 31-33: MoveAlternateEnergy's REPL body, body and value.
    */
   static Object moveAlternateEnergyReplBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Object moveAlternateEnergyBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Procedure moveAlternateEnergyValue() {
      // Yields moveAlternateEnergyProcedure as the global's value.
      return moveAlternateEnergyProcedure;
   }

   /**
    * Selector 34: the value of Score.
    */
   static IntNum scoreValue() {
      // Gives Score the shared IntNum 0.
      return INITIAL_SCORE;
   }

   /**
    * Selectors 35-37: MoveLightBulb's REPL body, body and value.
    */
   static Object moveLightBulbReplBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Object moveLightBulbBody() throws Throwable {
      // Returns the binding of *the-null-value*, with runtime's null value as the fallback.
      return runtime.lookupGlobalVarInCurrentFormEnvironment(NULL_VALUE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St);
   }

   static Procedure moveLightBulbValue() {
      // Yields moveLightBulbProcedure as the global's value.
      return moveLightBulbProcedure;
   }

   /**
    * Selector 38. Same property setting as the REPL branch of run. Here it is forced from the
    * after-creation queue.
    */
   static Object initFormTitle() throws Throwable {
      // The property is set on the component bound under INFO_SYMBOL, which $define binds to this
      // form before forcing the Promise that calls this.
      return runtime.setAndCoerceProperty$Ex(INFO_SYMBOL, TITLE_SYMBOL, "Info", TEXT_TYPE_SYMBOL);
   }

   /**
    * Selectors 39-48: the REPL and non-REPL init bodies of Label1 to Label5, in pairs. They must
    * stay identical so the screen looks the same in both modes. Each setter names its component by
    * symbol, so the component must already be bound in the form environment.
    */
   static Object initLabel1Repl() throws Throwable {
      // Label1 gets four properties: text, bold, centered alignment and fill-parent width. The
      // value of the last setter is the thunk's result; pass 2 calls the thunk and drops that
      // result.
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_SYMBOL, "About Sustain Hudson", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_ALIGNMENT_SYMBOL, ALIGNMENT_CENTER, NUMBER_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel1() throws Throwable {
      // Must match initLabel1Repl property for property, in the same order.
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_SYMBOL, "About Sustain Hudson", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_ALIGNMENT_SYMBOL, ALIGNMENT_CENTER, NUMBER_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel2Repl() throws Throwable {
      // The text is set first and then the width. The setter's value is returned for the REPL path
      // to write out.
      runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, TEXT_SYMBOL, "Sustain Catcher: touch the wind turbine, the CFL bulb and the reusable bottle for 20 points each; the incandescent bulb and the plastic bottle cost 10. You have 30 seconds.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel2() throws Throwable {
      // Must match initLabel2Repl.
      runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, TEXT_SYMBOL, "Sustain Catcher: touch the wind turbine, the CFL bulb and the reusable bottle for 20 points each; the incandescent bulb and the plastic bottle cost 10. You have 30 seconds.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL2_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel3Repl() throws Throwable {
      // Same two-property pattern as Label2: text, then fill-parent width.
      runtime.setAndCoerceProperty$Ex(LABEL3_SYMBOL, TEXT_SYMBOL, "Wiggly Worm's Epic Adventures: tilt the phone to steer the worm to the dirt for energy, and keep it away from the bird.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL3_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel3() throws Throwable {
      // Must match initLabel3Repl.
      runtime.setAndCoerceProperty$Ex(LABEL3_SYMBOL, TEXT_SYMBOL, "Wiggly Worm's Epic Adventures: tilt the phone to steer the worm to the dirt for energy, and keep it away from the bird.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL3_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel4Repl() throws Throwable {
      // Same two-property pattern: text, then fill-parent width.
      runtime.setAndCoerceProperty$Ex(LABEL4_SYMBOL, TEXT_SYMBOL, "Share this App: send it to a friend by text or email.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL4_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel4() throws Throwable {
      // Must match initLabel4Repl.
      runtime.setAndCoerceProperty$Ex(LABEL4_SYMBOL, TEXT_SYMBOL, "Share this App: send it to a friend by text or email.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL4_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel5Repl() throws Throwable {
      // Same two-property pattern: text, then fill-parent width.
      runtime.setAndCoerceProperty$Ex(LABEL5_SYMBOL, TEXT_SYMBOL, "Press Back to return to the menu.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL5_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   static Object initLabel5() throws Throwable {
      // Must match initLabel5Repl.
      runtime.setAndCoerceProperty$Ex(LABEL5_SYMBOL, TEXT_SYMBOL, "Press Back to return to the menu.", TEXT_TYPE_SYMBOL);
      return runtime.setAndCoerceProperty$Ex(LABEL5_SYMBOL, WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
   }

   public void androidLogForm(Object message) {
   }

   /**
    * The binding is logged, then stored. put replaces any earlier value under the same symbol.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      // Format fills each ~A with the display form of its argument, so adding Label1 builds
      // "Adding Label1 to env … with value …" before the put.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
      this.form$Mnenvironment.put(name, object);
   }

   /**
    * Returns defaultValue when the environment has not been made yet or the symbol is unbound, so
    * a missing binding does not throw.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // The null check runs first, so calling this before run made the environment returns the
      // default instead of throwing.
      if (this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(name)) {
         return defaultValue;
      }
      return this.form$Mnenvironment.get(name);
   }

   /**
    * In the one-argument form, FALSE stands for "not bound". Callers compare against it by
    * identity.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      // Used by processException for the repl flag, by dispatchEvent for the component, by
      // lookupHandler for the handler, and by $define for each container.
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Precondition: run must already have created form$Mnenvironment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      // Same log-then-put pattern as addToFormEnvironment, but on the global-variable environment.
      // A repeated symbol overwrites the earlier global.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
      this.global$Mnvar$Mnenvironment.put(name, object);
   }

   /**
    * Pairs are (component . event) and are prepended, so $define registers them newest first.
    */
   public void addToEvents(Object componentName, Object eventName) {
      // Adding (Button1, Click) to an empty queue gives ((Button1 . Click)). No call in this
      // screen ever adds to it.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Queue order matters. After reversal, $define creates components in declaration order, and a
    * container must appear before anything placed in it.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      // The shape (container type name thunk) is what $define's car, cadr, caddr and cadddr
      // accessors expect, so a change of order here must be matched there.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   /**
    * Entries are (symbol thunk) and are prepended. Queuing timeRemain and then timerOn gives
    * ((timerOn ..) (timeRemain ..)).
    */
   public void addToGlobalVars(Object var, Object valueThunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // Later thunks are prepended, so $define's reverse runs them in the order they were added.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * In the REPL, shows a toast when allowed and writes a bracketed "Problem" status line for
    * block id 0 with the exception message; nothing at all is shown or written when toasts are not
    * allowed. Outside the REPL, shows an alert with an End Application button. Any failure while
    * reporting is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         // run binds repl to FALSE, so this branch runs only if something later rebinds repl to
         // another value. The check compares by identity against Boolean.FALSE.
         if (this.lookupInFormEnvironment(REPL_SYMBOL) != Boolean.FALSE) {
            // toastAllowed is inherited from Form. When it is false the REPL branch produces no
            // output at all.
            if (this.toastAllowed()) {
               // Calls Toast.makeText(this, message, 5) through invokeStatic and then invokes show
               // on the result. The message comes from calling getMessage on the exception.
               Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{TOAST_CLASS,
                     MAKE_TEXT_SYMBOL, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL)), 5}),
                     SHOW_SYMBOL));
               // Nine parts are joined in this order: open bracket, "Problem", block-id marker,
               // "0", tag ender, failure marker, result marker, message, close bracket.
               Object[] parts = new Object[9];
               Object openBracket;
               try {
                  // Each marker location holds an object whose get() value is used as one part of
                  // the line. A location left unbound throws here with its source position
                  // attached.
                  openBracket = OPEN_BRACKET_LOCATION.get();
               } catch (UnboundLocationException e) {
                  // The runtime source position is attached, so an unbound marker is reported at
                  // its definition.
                  e.setLine("/tmp/runtime2527923369662515833.scm", 381, 33);
                  throw e;
               }
               // Applies get on the marker object and stores the result as the first part of the
               // line.
               parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET_SYMBOL));
               parts[1] = "Problem";
               Object blockIdIndicator;
               try {
                  blockIdIndicator = BLOCK_ID_INDICATOR_LOCATION.get();
               } catch (UnboundLocationException e) {
                  e.setLine("/tmp/runtime2527923369662515833.scm", 383, 33);
                  throw e;
               }
               parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET_SYMBOL));
               parts[3] = "0";
               Object returnTagEnder;
               try {
                  returnTagEnder = RETURN_TAG_ENDER_LOCATION.get();
               } catch (UnboundLocationException e) {
                  e.setLine("/tmp/runtime2527923369662515833.scm", 385, 33);
                  throw e;
               }
               parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET_SYMBOL));
               Object failure;
               try {
                  failure = FAILURE_LOCATION.get();
               } catch (UnboundLocationException e) {
                  e.setLine("/tmp/runtime2527923369662515833.scm", 386, 33);
                  throw e;
               }
               parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET_SYMBOL));
               Object resultIndicator;
               try {
                  resultIndicator = RESULT_INDICATOR_LOCATION.get();
               } catch (UnboundLocationException e) {
                  e.setLine("/tmp/runtime2527923369662515833.scm", 387, 33);
                  throw e;
               }
               parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET_SYMBOL));
               parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
               Object closeBracket;
               try {
                  closeBracket = CLOSE_BRACKET_LOCATION.get();
               } catch (UnboundLocationException e) {
                  e.setLine("/tmp/runtime2527923369662515833.scm", 389, 33);
                  throw e;
               }
               parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET_SYMBOL));
               // string-append joins the nine parts in array order, and display writes them to the
               // current output port.
               ports.display(strings.stringAppend(parts));
               // Flush so the status line is not left waiting in the port buffer.
               ports.forceOutput();
            }
         } else {
            // The message is read through getMessage and may be null. A null message is passed on
            // as a null string.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
            // A YailRuntimeError supplies its own error type. Any other exception is titled
            // "Runtime Error".
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                  ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                  "End Application");
         }
      } catch (Throwable thrown) {
         // Any failure while reporting, even from the alert, escapes unchecked to the caller.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns true only when the handler ran without throwing. An unbound name is unregistered from
    * delegation for this event. A bound name that holds a different object is ignored without
    * unregistering.
    */
   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      // string->symbol interns the name, so the result is the same object used as the key when the
      // component was bound.
      SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
      // A component name that was never bound in the form environment stops further delegation of
      // this event, and it is reported as unhandled.
      if (!this.isBoundInFormEnvironment(registeredSymbol)) {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         return false;
      } else {
         boolean handled;
         // Identity check: the event must come from the exact object bound under that name.
         if (this.lookupInFormEnvironment(registeredSymbol) == componentObject) {
            // The handler is found by its full event name.
            Object handler = this.lookupHandler(registeredComponentName, eventName);

            try {
               // Event arguments are passed to the handler as a Scheme list. lookupHandler yields
               // FALSE when no handler is bound.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               handled = true;
            } catch (Throwable exception) {
               // A handler failure is logged and reported, and the event counts as unhandled.
               this.androidLogForm(exception.getMessage());
               // The handler's exception goes to processException, which either writes to the REPL
               // or shows the alert.
               this.processException(exception);
               handled = false;
            }
         } else {
            handled = false;
         }

         return handled;
      }
   }

   /**
    * The handler symbol is the full event name built from both names. Null names are passed
    * through as null.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      // makeFullEventName combines the two strings, and string->symbol interns the result so it
      // matches the symbol under which the handler was bound.
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(EventDispatcher.makeFullEventName(
            componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString()));
      // The one-argument lookup returns FALSE when no handler is bound.
      return this.lookupInFormEnvironment(handlerSymbol);
   }

   /**
    * Builds the screen. Order: run the queued definitions, publish this form, register events,
    * bind globals, force after-creation thunks, then create, set up and initialize components. A
    * failure in run is reported, and setup continues with whatever was queued.
    */
   public void $define() throws Throwable {
      // Makes Scheme the default language for the Kawa calls that follow, such as apply and force.
      Language.setDefaults(Scheme.getInstance());

      try {
         // Calls the no-argument run, which swaps in a void consumer and hands any failure to
         // Kawa's cleanup. Only an Exception reaching here is caught, and an Error propagates.
         this.run();
      } catch (Exception exception) {
         this.androidLogForm(exception.getMessage());
         this.processException(exception);
      }

      // The form is bound under its own name before components are created, because each component
      // looks up its container, the form, by that symbol.
      Info = this;
      // Runs even when run failed, so the form is bound whatever the queues hold.
      this.addToFormEnvironment(INFO_SYMBOL, this);

      Object events = this.events$Mnto$Mnregister;
      // run queues no events for this screen, so this loop body is skipped. A non-Pair tail other
      // than Empty raises WrongType.
      while (events != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) events;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, events);
         }

         Object eventInfo = pair.getCar();
         Object componentName = lists.car.apply1(eventInfo);
         Object eventName = lists.cdr.apply1(eventInfo);
         // Names are converted to strings, with a null name passed as null.
         EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
               eventName == null ? null : eventName.toString());
         events = pair.getCdr();
      }

      try {
         // Prepended last, so after the reverse it is bound after every other global.
         this.addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
         // The reverse restores declaration order: ((timerOn ..) (timeRemain ..)) becomes
         // timeRemain first, then timerOn.
         Object varValuePairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

         // Each element must be a list whose car is a Symbol, or WrongType names
         // add-to-global-var-environment.
         while (varValuePairs != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) varValuePairs;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, varValuePairs);
            }

            Object varValue = pair.getCar();
            Object var = lists.car.apply1(varValue);
            // cadr takes the thunk from (symbol thunk).
            Object valueThunk = lists.cadr.apply1(varValue);
            Symbol varSymbol;
            try {
               varSymbol = (Symbol) var;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 0, var);
            }

            // The thunk runs now, and the global holds its result, e.g. 30 for timeRemain.
            this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            varValuePairs = pair.getCdr();
         }

         // After-creation thunks run after globals and before any component exists. The title
         // setter only touches the form.
         Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);

         // Walks the reversed after-creation list. An improper tail raises WrongType, as in the
         // other loops.
         while (afterCreation != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) afterCreation;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, afterCreation);
            }

            // force evaluates the Promise. A Promise keeps its value, so forcing it again would
            // not rerun the setter.
            misc.force(pair.getCar());
            afterCreation = pair.getCdr();
         }

         // Reversed once and walked three times, so every pass sees components in declaration
         // order.
         LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

         Object descriptors = componentDescriptors;
         // Pass 1 creates every component and binds it both as a field and in the form
         // environment. This happens before any property is set, so setters in pass 2 can name any
         // component.
         while (descriptors != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) descriptors;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, descriptors);
            }

            Object componentInfo = pair.getCar();
            // Each descriptor is read as container = car, type = cadr, name = caddr. The cadddr
            // result on the next line is not used in this pass.
            Object componentName = lists.caddr.apply1(componentInfo);
            lists.cadddr.apply1(componentInfo);
            Object componentType = lists.cadr.apply1(componentInfo);
            Object containerName = lists.car.apply1(componentInfo);
            Symbol containerSymbol;
            try {
               containerSymbol = (Symbol) containerName;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
            }

            // The container is looked up during this same pass, so a container that is itself a
            // component must have been created earlier in the queue.
            Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
            // Instantiates the class named by componentType, passing the container as the
            // constructor argument.
            Object componentObject = Invoke.make.apply2(componentType, componentContainer);
            // Sets the field whose name matches the component symbol.
            SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
            Symbol componentSymbol;
            try {
               componentSymbol = (Symbol) componentName;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 0, componentName);
            }

            // The component is bound under its own symbol, which is what later setters and
            // dispatchEvent's identity check rely on.
            this.addToFormEnvironment(componentSymbol, componentObject);
            descriptors = pair.getCdr();
         }

         descriptors = componentDescriptors;
         // Pass 2 runs each init thunk. FALSE marks a component without one.
         while (descriptors != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) descriptors;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, descriptors);
            }

            Object componentInfo = pair.getCar();
            lists.caddr.apply1(componentInfo);
            Object initThunk = lists.cadddr.apply1(componentInfo);
            if (initThunk != Boolean.FALSE) {
               // Each init thunk sets properties by component symbol, which pass 1 has already
               // bound for every component.
               Scheme.applyToArgs.apply1(initThunk);
            }
            descriptors = pair.getCdr();
         }

         descriptors = componentDescriptors;
         // Pass 3 calls callInitialize once per component, after all properties are set.
         while (descriptors != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) descriptors;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, descriptors);
            }

            Object componentInfo = pair.getCar();
            Object componentName = lists.caddr.apply1(componentInfo);
            lists.cadddr.apply1(componentInfo);
            // The component is read back from the field named by its symbol and passed to Form's
            // callInitialize. A field left null by pass 1 would be passed as null.
            this.callInitialize(SlotGet.field.apply2(this, componentName));
            descriptors = pair.getCdr();
         }

      } catch (YailRuntimeError exception) {
         // Only YailRuntimeError is caught here; other throwables propagate out of $define.
         this.processException(exception);
      }
   }

   /**
    * Joins the names of the given symbols into one interned symbol; Button1 and Click give
    * Button1Click. Every element must be a Symbol, or WrongType is thrown naming symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      // Copies the argument array into a Scheme list starting at index 0.
      Object rest = LList.makeList(argsArray, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList symbolNames = LList.Empty;

      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }
         rest = pair.getCdr();
         Object car = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol) car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }
         // Names are prepended and then reversed in place before joining, which keeps argument
         // order.
         symbolNames = Pair.make(misc.symbol$To$String(symbol), symbolNames);
      }

      // string-append is applied to all names at once. With no arguments the list is empty and
      // string-append is called with no strings.
      Object appended = apply.apply2(stringAppend, LList.reverseInPlace(symbolNames));
      CharSequence sequence;
      try {
         // A non-CharSequence result raises WrongType against string->symbol.
         sequence = (CharSequence) appended;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, appended);
      }
      // string->symbol interns the name, so appending Label and 1 gives the same object as
      // LABEL1_SYMBOL.
      return misc.string$To$Symbol(sequence);
   }

   /**
    * Each ModuleMethod pairs a selector with the frame. Info$frame switches on that selector, so
    * the numbers here and there must match. Up to 38 (the title) they are ShareApp's, so selector
    * n does here what it does there. The last argument packs arity as max<<12 | min: 4097 is
    * exactly 1, 8194 exactly 2, 8193 is 1 to 2, and 16388 exactly 4.
    */
   public Info() {
      // Registers this instance as a Kawa module before any ModuleMethod is built.
      ModuleInfo.register(this);
      // The frame calls back into this form. Every static assigned below is replaced by each new
      // instance, so the statics refer to the newest form's frame.
      Info$frame frame = new Info$frame();
      // $main lets the frame's selector switch call instance methods such as processException on
      // this form.
      frame.$main = this;
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYMBOL, 8194);
      // 16388 is 4<<12 | 4, that is 16384 plus 4, so add-to-components needs exactly four
      // arguments, matching its descriptor parts.
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYMBOL, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 11, PROCESS_EXCEPTION_SYMBOL, 4097);
      this.dispatchEvent = new ModuleMethod(frame, 12, DISPATCH_EVENT_SYMBOL, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 13, LOOKUP_HANDLER_SYMBOL, 8194);
      // Selector 14 has no name and arity 0, so it takes no arguments, like every thunk below.
      ModuleMethod method = new ModuleMethod(frame, 14, null, 0);
      method.setProperty("source-location", "/tmp/runtime2527923369662515833.scm:540");
      nullValueThunk = method;
      // $define is registered as a zero-argument method under its own name with selector 15.
      this.$define = new ModuleMethod(frame, 15, "$define", 0);
      // The global thunks take selectors 16 to 18, in the order run queues them.
      timeRemainThunk = new ModuleMethod(frame, 16, null, 0);
      timerOnThunk = new ModuleMethod(frame, 17, null, 0);
      startTimerThunk = new ModuleMethod(frame, 18, null, 0);
      // Each procedure global takes three consecutive selectors: REPL procedure, non-REPL
      // procedure, then thunk. UpdateScore, for example, uses 19, 20 and 21.
      updateScoreReplProcedure = new ModuleMethod(frame, 19, null, 0);
      updateScoreProcedure = new ModuleMethod(frame, 20, null, 0);
      updateScoreThunk = new ModuleMethod(frame, 21, null, 0);
      moveWaterBottleReplProcedure = new ModuleMethod(frame, 22, null, 0);
      moveWaterBottleProcedure = new ModuleMethod(frame, 23, null, 0);
      moveWaterBottleThunk = new ModuleMethod(frame, 24, null, 0);
      moveReusableBottleReplProcedure = new ModuleMethod(frame, 25, null, 0);
      moveReusableBottleProcedure = new ModuleMethod(frame, 26, null, 0);
      moveReusableBottleThunk = new ModuleMethod(frame, 27, null, 0);
      moveCflBulbReplProcedure = new ModuleMethod(frame, 28, null, 0);
      moveCflBulbProcedure = new ModuleMethod(frame, 29, null, 0);
      moveCflBulbThunk = new ModuleMethod(frame, 30, null, 0);
      moveAlternateEnergyReplProcedure = new ModuleMethod(frame, 31, null, 0);
      moveAlternateEnergyProcedure = new ModuleMethod(frame, 32, null, 0);
      moveAlternateEnergyThunk = new ModuleMethod(frame, 33, null, 0);
      // Score sits between the Move procedures, so MoveLightBulb's triple starts at 35.
      scoreThunk = new ModuleMethod(frame, 34, null, 0);
      moveLightBulbReplProcedure = new ModuleMethod(frame, 35, null, 0);
      moveLightBulbProcedure = new ModuleMethod(frame, 36, null, 0);
      moveLightBulbThunk = new ModuleMethod(frame, 37, null, 0);
      // The title thunk, selector 38, is wrapped in a Promise by run.
      titleThunk = new ModuleMethod(frame, 38, null, 0);
      // The label init thunks go REPL then queued for each label, so LabelN gets 37+2N and 38+2N;
      // Label5 gets 47 and 48.
      label1ReplInit = new ModuleMethod(frame, 39, null, 0);
      label1Init = new ModuleMethod(frame, 40, null, 0);
      label2ReplInit = new ModuleMethod(frame, 41, null, 0);
      label2Init = new ModuleMethod(frame, 42, null, 0);
      label3ReplInit = new ModuleMethod(frame, 43, null, 0);
      label3Init = new ModuleMethod(frame, 44, null, 0);
      label4ReplInit = new ModuleMethod(frame, 45, null, 0);
      label4Init = new ModuleMethod(frame, 46, null, 0);
      label5ReplInit = new ModuleMethod(frame, 47, null, 0);
      label5Init = new ModuleMethod(frame, 48, null, 0);
   }

   @Override
   public void run() {
      // CallContext.getInstance returns the calling thread's context, so the consumer swap affects
      // only this thread.
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      // REPL writes made during run(context) go to the void consumer and are dropped.
      context.consumer = VoidConsumer.instance;
      Throwable failure;

      try {
         this.run(context);
         // A normal return leaves failure null, so cleanup sees no error.
         failure = null;
      } catch (Throwable thrown) {
         failure = thrown;
      }

      // Passes the saved consumer and any caught failure to Kawa's runCleanup, which handles both.
      ModuleBody.runCleanup(context, failure, consumer);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so any Throwable passes unchanged. The RuntimeException
      // return type only lets callers write throw sneakyThrow(...); the method never returns.
      throw (T) thrown;
   }
}
