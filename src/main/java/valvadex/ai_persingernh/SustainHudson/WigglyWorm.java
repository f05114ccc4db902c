/*
 * Builds and runs a one-screen tilt game. A sprite named Ladybug is steered by the orientation
 * sensor and loses one unit of energy per clock tick; it gains energy by touching the Aphid sprite
 * and drops to zero on touching the Frog sprite, and the energy is drawn as a line on a
 * one-pixel-high canvas. The static initializer interns the symbols and constants, and the
 * constructor builds the ModuleMethod objects. $define then calls run, whose module body either
 * acts at once when the runtime reports a REPL, or queues global variables, components, events and
 * after-creation work in four lists that $define drains in a fixed order. Events reach the
 * handlers through dispatchEvent and lookupHandler, and the global energy, read and written by
 * name in the current form environment, is the state shared by the timer, collision and restart
 * handlers.
 */
package valvadex.ai_persingernh.SustainHudson;

import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.OrientationSensor;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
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
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The screen itself. As a Form it hosts the components that $define creates, and as a Runnable its
 * run method is the module body. The instance fields hold the two environments and the four
 * pending lists that run fills and $define consumes, so run has to finish before $define reads
 * those lists.
 */
public class WigglyWorm extends Form implements Runnable {

  /** static reference to the Form */
  public static WigglyWorm wigglyWormInstance;
  /**
   * These static ModuleMethod fields are assigned in the constructor rather than in the static
   * initializer. They are therefore null until a WigglyWorm has been constructed, and run depends
   * on them being set when it queues thunks and binds the global procedures.
   */
  static ModuleMethod nullValueThunk;
  static ModuleMethod gameOverThunk;
  static ModuleMethod gameOverProcedure;
  static ModuleMethod gameOverReplProcedure;
  static ModuleMethod configureClockRepl;
  static ModuleMethod configureClockThunk;
  static ModuleMethod energyInitThunk;
  static ModuleMethod configureEnergyCanvasThunk;
  static ModuleMethod configureEnergyCanvasRepl;
  static ModuleMethod configureHelpButtonRepl;
  static ModuleMethod configureHelpButtonThunk;
  static ModuleMethod configureHorizontalArrangement1Repl;
  static ModuleMethod configureHorizontalArrangement1Thunk;
  static ModuleMethod configureHorizontalArrangement2Repl;
  static ModuleMethod configureHorizontalArrangement2Thunk;
  static ModuleMethod configureRestartButtonRepl;
  static ModuleMethod configureRestartButtonThunk;
  static ModuleMethod configureFieldCanvasRepl;
  static ModuleMethod configureFieldCanvasThunk;
  static ModuleMethod configureLadybugRepl;
  static ModuleMethod configureLadybugThunk;
  static ModuleMethod aphidVisibleThunk;
  static ModuleMethod configureAphidRepl;
  static ModuleMethod configureAphidThunk;
  static ModuleMethod configureFrogRepl;
  static ModuleMethod configureFrogThunk;
  static ModuleMethod configureScreenThunk;
  static ModuleMethod updateAphidReplProcedure;
  static ModuleMethod updateAphidThunk;
  static ModuleMethod updateAphidProcedure;
  static ModuleMethod updateFrogReplProcedure;
  static ModuleMethod updateFrogThunk;
  static ModuleMethod updateFrogProcedure;
  static ModuleMethod eatAphidReplProcedure;
  static ModuleMethod eatAphidThunk;
  static ModuleMethod eatAphidProcedure;
  static ModuleMethod displayEnergyReplProcedure;
  static ModuleMethod displayEnergyThunk;
  static ModuleMethod displayEnergyProcedure;
  static ModuleMethod drawEnergyLineReplProcedure;
  static ModuleMethod drawEnergyLineThunk;
  static ModuleMethod drawEnergyLineProcedure;
  static ModuleMethod updateLadybugReplProcedure;
  static ModuleMethod updateLadybugThunk;
  static ModuleMethod updateLadybugProcedure;
  /**
   * Each symbol below is interned through readResolve, so two symbols with the same name are the
   * same object. The environment lookups by symbol and the identity comparisons in dispatchEvent
   * rely on that.
   */
  static final SimpleSymbol anySymbol;
  static final SimpleSymbol closeBracketSymbol;
  static final SimpleSymbol resultIndicatorSymbol;
  static final SimpleSymbol failureSymbol;
  static final SimpleSymbol returnTagEnderSymbol;
  static final SimpleSymbol blockIdIndicatorSymbol;
  static final SimpleSymbol openBracketSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol processExceptionSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol timerSymbol;
  static final SimpleSymbol clock1TimerSymbol;
  /**
   * Component class names as strings. $define hands each one to Invoke.make to build the
   * component, so the text must name a loadable component class. The *Repl copies carry the same
   * text and go to runtime.addComponentWithinRepl instead.
   */
  static final FString clock1Type;
  static final SimpleSymbol timerIntervalSymbol;
  static final SimpleSymbol clock1Symbol;
  static final FString clock1TypeRepl;
  static final FString orientationSensor1Type;
  static final FString orientationSensor1TypeRepl;
  static final FString helpType;
  static final SimpleSymbol helpSymbol;
  static final FString helpTypeRepl;
  static final FString horizontalArrangement2Type;
  static final SimpleSymbol horizontalArrangement2Symbol;
  static final FString horizontalArrangement2TypeRepl;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol restartButtonClickSymbol;
  static final SimpleSymbol numberSymbol;
  /**
   * Argument type lists made of two number symbols, each cell tagged with the yail file name and a
   * position. One list travels with each arithmetic, random-integer or MoveTo call as that call's
   * argument types.
   */
  static final PairWithPosition restartMoveToTypes;
  static final PairWithPosition restartRandomYTypes;
  static final PairWithPosition restartYRangeTypes;
  static final PairWithPosition restartRandomXTypes;
  static final PairWithPosition restartXRangeTypes;
  static final FString restartButtonType;
  /**
   * Width given to both the RestartButton and the Help button.
   */
  static final IntNum sixty;
  static final SimpleSymbol imageSymbol;
  static final SimpleSymbol restartButtonSymbol;
  static final FString restartButtonTypeRepl;
  static final FString horizontalArrangement1Type;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangement1TypeRepl;
  static final FString energyCanvasType;
  static final FString energyCanvasTypeRepl;
  static final FString frogType;
  /**
   * Start coordinates of the Frog: X is twoTwentySix and Y is fiftyThree.
   */
  static final IntNum fiftyThree;
  static final IntNum twoTwentySix;
  static final FString frogTypeRepl;
  static final FString aphidType;
  /**
   * Start Y and X of the Aphid; two is its Speed.
   */
  static final IntNum oneFiftyThree;
  static final IntNum twoOhFive;
  static final IntNum two;
  static final FString aphidTypeRepl;
  static final SimpleSymbol collidedWithSymbol;
  static final SimpleSymbol ladybugCollidedWithSymbol;
  static final PairWithPosition otherIsFrogTypes;
  static final PairWithPosition otherIsAphidTypes;
  static final FString ladybugType;
  /**
   * Start Y and X of the Ladybug.
   */
  static final IntNum eightySeven;
  static final IntNum thirtyOne;
  static final SimpleSymbol pictureSymbol;
  /**
   * Ten serves as the Interval of all three sprites, as the Clock1 TimerInterval and as the height
   * of HorizontalArrangement2.
   */
  static final IntNum ten;
  static final SimpleSymbol intervalSymbol;
  static final FString ladybugTypeRepl;
  static final FString fieldCanvasType;
  /**
   * Written as the Width of FieldCanvas, EnergyCanvas and both arrangements, and passed to the
   * runtime unchanged.
   */
  static final IntNum fillParent;
  /**
   * Height of FieldCanvas, which also bounds the random Y that eatAphid and RestartButton$Click
   * pick.
   */
  static final IntNum threeHundred;
  static final FString fieldCanvasTypeRepl;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final PairWithPosition frogAtan2Types;
  static final PairWithPosition frogDxTypes;
  static final PairWithPosition frogDyTypes;
  static final PairWithPosition frogTurnChanceTypes;
  static final PairWithPosition frogAtan2TypesRepl;
  static final PairWithPosition frogDxTypesRepl;
  static final SimpleSymbol xSymbol;
  static final PairWithPosition frogDyTypesRepl;
  static final SimpleSymbol ySymbol;
  static final SimpleSymbol frogSymbol;
  static final PairWithPosition frogTurnChanceTypesRepl;
  /**
   * Chance per tick that UpdateFrog re-aims the frog at the ladybug.
   */
  static final DFloNum probability01;
  static final SimpleSymbol updateFrogSymbol;
  static final PairWithPosition aphidReappearChanceTypes;
  static final PairWithPosition aphidHeadingTypes;
  static final PairWithPosition aphidTurnChanceTypes;
  static final PairWithPosition aphidReappearChanceTypesRepl;
  /**
   * Chance per tick that a hidden aphid reappears: one in twenty, so about twenty ticks on
   * average.
   */
  static final DFloNum probability005;
  static final PairWithPosition aphidHeadingTypesRepl;
  /**
   * Upper bound for the aphid's random heading, with zero as the lower bound.
   */
  static final IntNum threeSixty;
  static final PairWithPosition aphidTurnChanceTypesRepl;
  /**
   * Chance per tick that a visible aphid takes a new heading, about once every five ticks.
   */
  static final DFloNum probability02;
  static final SimpleSymbol updateAphidSymbol;
  /**
   * Paint colors handed to DrawEnergyLine: whiteColor for the full-width wipe and redColor for the
   * energy length.
   */
  static final IntNum redColor;
  static final IntNum whiteColor;
  static final PairWithPosition eatAphidMoveToTypes;
  static final PairWithPosition eatAphidRandomYTypes;
  static final PairWithPosition eatAphidYRangeTypes;
  static final PairWithPosition eatAphidRandomXTypes;
  static final PairWithPosition eatAphidXRangeTypes;
  static final PairWithPosition eatAphidBonusTypes;
  static final PairWithPosition eatAphidMoveToTypesRepl;
  static final PairWithPosition eatAphidRandomYTypesRepl;
  static final PairWithPosition eatAphidYRangeTypesRepl;
  static final SimpleSymbol heightSymbol;
  static final PairWithPosition eatAphidRandomXTypesRepl;
  static final PairWithPosition eatAphidXRangeTypesRepl;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol fieldCanvasSymbol;
  static final SimpleSymbol moveToSymbol;
  static final SimpleSymbol visibleSymbol;
  static final SimpleSymbol aphidSymbol;
  static final PairWithPosition eatAphidBonusTypesRepl;
  /**
   * Energy gained for each aphid eaten.
   */
  static final IntNum fifty;
  static final SimpleSymbol eatAphidSymbol;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol enabledSymbol;
  static final PairWithPosition drawLineTypes;
  static final PairWithPosition drawLineTypesRepl;
  static final SimpleSymbol drawLineSymbol;
  static final SimpleSymbol paintColorSymbol;
  static final SimpleSymbol energyCanvasSymbol;
  static final SimpleSymbol drawEnergyLineSymbol;
  static final PairWithPosition speedProductTypesRepl;
  static final PairWithPosition energyZeroTestTypesRepl;
  static final PairWithPosition energyDecrementTypesRepl;
  static final PairWithPosition speedProductTypes;
  /**
   * Factor that scales the orientation sensor's Magnitude into the ladybug's Speed.
   */
  static final IntNum hundred;
  static final SimpleSymbol magnitudeSymbol;
  static final SimpleSymbol speedSymbol;
  static final SimpleSymbol angleSymbol;
  static final SimpleSymbol orientationSensor1Symbol;
  static final SimpleSymbol headingSymbol;
  static final SimpleSymbol ladybugSymbol;
  static final SimpleSymbol gameOverSymbol;
  static final PairWithPosition energyZeroTestTypes;
  /**
   * Zero is both the energy value that triggers GameOver and the start X and the Y of each energy
   * line.
   */
  static final IntNum zero;
  static final SimpleSymbol displayEnergySymbol;
  static final PairWithPosition energyDecrementTypes;
  /**
   * One is the energy lost per tick, the EnergyCanvas height and the frog's Speed.
   */
  static final IntNum one;
  static final SimpleSymbol updateLadybugSymbol;
  /**
   * Starting energy, used for the energy global in REPL mode and again by RestartButton$Click.
   */
  static final IntNum energyStartValue;
  static final SimpleSymbol energySymbol;
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getSymbol;
  static final SimpleSymbol showSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol makeTextSymbol;
  /**
   * Class on which processException invokes makeText by reflection.
   */
  static final Class toastClass;
  static final SimpleSymbol replSymbol;
  static final SimpleSymbol formSymbol;
  /**
   * Thread-bound locations for the markers that processException places around a REPL error
   * message. They are read only when that message is built, so an unbound marker causes a failure
   * only at that moment.
   */
  static final Location openBracketLoc;
  static final Location blockIdIndicatorLoc;
  static final Location returnTagEnderLoc;
  static final Location failureLoc;
  static final Location resultIndicatorLoc;
  static final Location closeBracketLoc;
  /**
   * Procedure objects that wrap the form's environment and list helpers, built in the constructor.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  /**
   * Debug flag; run sets it to FALSE.
   */
  public Boolean $Stdebug$Mnform$St;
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
   * $define fills these fields through SlotSet, using each component's symbol name as the field
   * name. Each field must therefore be spelled exactly like the symbol queued in run, and run sets
   * each one to null just before queueing it.
   */
  public ImageSprite Aphid;
  public Clock Clock1;
  public Canvas EnergyCanvas;
  public Canvas FieldCanvas;
  public ImageSprite Frog;
  public Button Help;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public ImageSprite Ladybug;
  public OrientationSensor OrientationSensor1;
  public Button RestartButton;
  /**
   * Handler procedures that run binds in the form environment under Ladybug$CollidedWith,
   * RestartButton$Click and Clock1$Timer; lookupHandler finds them by those names when an event
   * arrives.
   */
  public final ModuleMethod Ladybug$CollidedWith;
  public final ModuleMethod RestartButton$Click;
  public final ModuleMethod Clock1$Timer;
  /**
   * form$Mnenvironment maps component names, handler names, repl and the form's own symbol to
   * their values; global$Mnvar$Mnenvironment holds the globals that $define creates.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Pending work lists built by consing, so each holds its newest entry first. $define reverses
   * the globals, after-creation and components lists to restore queue order.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  public Symbol form$Mnname$Mnsymbol;

  static {
    // Any throwable raised while building the constants is rethrown unchecked through sneakyThrow,
    // so the failure surfaces from class initialization instead of being swallowed.
    try {
      // Used only as the file-name tag on the type lists below.
      String yailPath =
          "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_sampleuser/SustainHudson/WigglyWorm.yail";
      anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      closeBracketSymbol = (SimpleSymbol) new SimpleSymbol("*close-bracket*").readResolve();
      resultIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*result-indicator*").readResolve();
      failureSymbol = (SimpleSymbol) new SimpleSymbol("*failure*").readResolve();
      returnTagEnderSymbol = (SimpleSymbol) new SimpleSymbol("*return-tag-ender*").readResolve();
      blockIdIndicatorSymbol = (SimpleSymbol) new SimpleSymbol("*block-id-indicator*").readResolve();
      openBracketSymbol = (SimpleSymbol) new SimpleSymbol("*open-bracket*").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      processExceptionSymbol = (SimpleSymbol) new SimpleSymbol("process-exception").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      timerSymbol = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      clock1TimerSymbol = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      clock1Type = new FString("com.google.appinventor.components.runtime.Clock");
      timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      clock1TypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
      orientationSensor1Type = new FString("com.google.appinventor.components.runtime.OrientationSensor");
      orientationSensor1TypeRepl = new FString("com.google.appinventor.components.runtime.OrientationSensor");
      helpType = new FString("com.google.appinventor.components.runtime.Button");
      helpSymbol = (SimpleSymbol) new SimpleSymbol("Help").readResolve();
      helpTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      horizontalArrangement2TypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      restartButtonClickSymbol = (SimpleSymbol) new SimpleSymbol("RestartButton$Click").readResolve();
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Types for RestartButton$Click: MoveTo's X and Y, the two random-integer calls, and the two
      // subtractions of sprite size from canvas size.
      restartMoveToTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 962572), yailPath, 962563);
      restartRandomYTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 950284), yailPath, 950275);
      restartYRangeTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 937996), yailPath, 937987);
      restartRandomXTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 917516), yailPath, 917507);
      restartXRangeTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 905228), yailPath, 905219);
      restartButtonType = new FString("com.google.appinventor.components.runtime.Button");
      sixty = IntNum.make(60);
      imageSymbol = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      restartButtonSymbol = (SimpleSymbol) new SimpleSymbol("RestartButton").readResolve();
      restartButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangement1TypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      energyCanvasType = new FString("com.google.appinventor.components.runtime.Canvas");
      energyCanvasTypeRepl = new FString("com.google.appinventor.components.runtime.Canvas");
      frogType = new FString("com.google.appinventor.components.runtime.ImageSprite");
      fiftyThree = IntNum.make(53);
      twoTwentySix = IntNum.make(226);
      frogTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
      aphidType = new FString("com.google.appinventor.components.runtime.ImageSprite");
      oneFiftyThree = IntNum.make(153);
      twoOhFive = IntNum.make(205);
      two = IntNum.make(2);
      aphidTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
      collidedWithSymbol = (SimpleSymbol) new SimpleSymbol("CollidedWith").readResolve();
      ladybugCollidedWithSymbol = (SimpleSymbol) new SimpleSymbol("Ladybug$CollidedWith").readResolve();
      // otherIsFrogTypes types the equality test in Ladybug$CollidedWith, which compares two
      // components, so it uses any instead of number.
      otherIsFrogTypes = PairWithPosition.make(anySymbol,
          PairWithPosition.make(anySymbol, LList.Empty, yailPath, 733193), yailPath, 733187);
      otherIsAphidTypes = PairWithPosition.make(anySymbol,
          PairWithPosition.make(anySymbol, LList.Empty, yailPath, 684041), yailPath, 684035);
      ladybugType = new FString("com.google.appinventor.components.runtime.ImageSprite");
      eightySeven = IntNum.make(87);
      thirtyOne = IntNum.make(31);
      pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      ten = IntNum.make(10);
      intervalSymbol = (SimpleSymbol) new SimpleSymbol("Interval").readResolve();
      ladybugTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
      fieldCanvasType = new FString("com.google.appinventor.components.runtime.Canvas");
      fillParent = IntNum.make(-2);
      threeHundred = IntNum.make(300);
      fieldCanvasTypeRepl = new FString("com.google.appinventor.components.runtime.Canvas");
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      frogAtan2Types = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 573452), yailPath, 573443);
      frogDxTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 561164), yailPath, 561155);
      frogDyTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 540684), yailPath, 540675);
      frogTurnChanceTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 520204), yailPath, 520195);
      frogAtan2TypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 573452), yailPath, 573443);
      frogDxTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 561164), yailPath, 561155);
      xSymbol = (SimpleSymbol) new SimpleSymbol("X").readResolve();
      frogDyTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 540684), yailPath, 540675);
      ySymbol = (SimpleSymbol) new SimpleSymbol("Y").readResolve();
      frogSymbol = (SimpleSymbol) new SimpleSymbol("Frog").readResolve();
      frogTurnChanceTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 520204), yailPath, 520195);
      probability01 = DFloNum.make(0.1);
      updateFrogSymbol = (SimpleSymbol) new SimpleSymbol("UpdateFrog").readResolve();
      aphidReappearChanceTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 450572), yailPath, 450563);
      aphidHeadingTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 405516), yailPath, 405507);
      aphidTurnChanceTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 393228), yailPath, 393219);
      aphidReappearChanceTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 450572), yailPath, 450563);
      probability005 = DFloNum.make(0.05);
      aphidHeadingTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 405516), yailPath, 405507);
      threeSixty = IntNum.make(360);
      aphidTurnChanceTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 393228), yailPath, 393219);
      probability02 = DFloNum.make(0.2);
      updateAphidSymbol = (SimpleSymbol) new SimpleSymbol("UpdateAphid").readResolve();
      redColor = IntNum.make(-65536);
      whiteColor = IntNum.make(-1);
      eatAphidMoveToTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 323596), yailPath, 323587);
      eatAphidRandomYTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 311308), yailPath, 311299);
      eatAphidYRangeTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 299020), yailPath, 299011);
      eatAphidRandomXTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 278540), yailPath, 278531);
      eatAphidXRangeTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 266252), yailPath, 266243);
      eatAphidBonusTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 221196), yailPath, 221187);
      eatAphidMoveToTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 323596), yailPath, 323587);
      eatAphidRandomYTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 311308), yailPath, 311299);
      eatAphidYRangeTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 299020), yailPath, 299011);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      eatAphidRandomXTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 278540), yailPath, 278531);
      eatAphidXRangeTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 266252), yailPath, 266243);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      fieldCanvasSymbol = (SimpleSymbol) new SimpleSymbol("FieldCanvas").readResolve();
      moveToSymbol = (SimpleSymbol) new SimpleSymbol("MoveTo").readResolve();
      visibleSymbol = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      aphidSymbol = (SimpleSymbol) new SimpleSymbol("Aphid").readResolve();
      eatAphidBonusTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 221196), yailPath, 221187);
      fifty = IntNum.make(50);
      eatAphidSymbol = (SimpleSymbol) new SimpleSymbol("EatAphid").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      enabledSymbol = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
      // Four number types, one each for DrawLine's x1, y1, x2 and y2.
      drawLineTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol,
              PairWithPosition.make(numberSymbol,
                  PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 176154),
                  yailPath, 176147),
              yailPath, 176140),
          yailPath, 176131);
      drawLineTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol,
              PairWithPosition.make(numberSymbol,
                  PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 176154),
                  yailPath, 176147),
              yailPath, 176140),
          yailPath, 176131);
      drawLineSymbol = (SimpleSymbol) new SimpleSymbol("DrawLine").readResolve();
      paintColorSymbol = (SimpleSymbol) new SimpleSymbol("PaintColor").readResolve();
      energyCanvasSymbol = (SimpleSymbol) new SimpleSymbol("EnergyCanvas").readResolve();
      drawEnergyLineSymbol = (SimpleSymbol) new SimpleSymbol("DrawEnergyLine").readResolve();
      speedProductTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 131084), yailPath, 131075);
      // The energy-equals-zero test is typed any, while the decrement and the speed product are
      // typed number.
      energyZeroTestTypesRepl = PairWithPosition.make(anySymbol,
          PairWithPosition.make(anySymbol, LList.Empty, yailPath, 81929), yailPath, 81923);
      energyDecrementTypesRepl = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 49164), yailPath, 49155);
      speedProductTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 131084), yailPath, 131075);
      hundred = IntNum.make(100);
      magnitudeSymbol = (SimpleSymbol) new SimpleSymbol("Magnitude").readResolve();
      speedSymbol = (SimpleSymbol) new SimpleSymbol("Speed").readResolve();
      angleSymbol = (SimpleSymbol) new SimpleSymbol("Angle").readResolve();
      orientationSensor1Symbol = (SimpleSymbol) new SimpleSymbol("OrientationSensor1").readResolve();
      headingSymbol = (SimpleSymbol) new SimpleSymbol("Heading").readResolve();
      ladybugSymbol = (SimpleSymbol) new SimpleSymbol("Ladybug").readResolve();
      gameOverSymbol = (SimpleSymbol) new SimpleSymbol("GameOver").readResolve();
      energyZeroTestTypes = PairWithPosition.make(anySymbol,
          PairWithPosition.make(anySymbol, LList.Empty, yailPath, 81929), yailPath, 81923);
      zero = IntNum.make(0);
      displayEnergySymbol = (SimpleSymbol) new SimpleSymbol("DisplayEnergy").readResolve();
      energyDecrementTypes = PairWithPosition.make(numberSymbol,
          PairWithPosition.make(numberSymbol, LList.Empty, yailPath, 49164), yailPath, 49155);
      one = IntNum.make(1);
      updateLadybugSymbol = (SimpleSymbol) new SimpleSymbol("UpdateLadybug").readResolve();
      energyStartValue = IntNum.make(200);
      energySymbol = (SimpleSymbol) new SimpleSymbol("energy").readResolve();
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
      showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
      toastClass = Toast.class;
      replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
      formSymbol = (SimpleSymbol) new SimpleSymbol("WigglyWorm").readResolve();
      // Each thread location is resolved once here; get, called later in processException, reads
      // the value the current thread has bound.
      openBracketLoc = ThreadLocation.getInstance(openBracketSymbol, null);
      blockIdIndicatorLoc = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
      returnTagEnderLoc = ThreadLocation.getInstance(returnTagEnderSymbol, null);
      failureLoc = ThreadLocation.getInstance(failureSymbol, null);
      resultIndicatorLoc = ThreadLocation.getInstance(resultIndicatorSymbol, null);
      closeBracketLoc = ThreadLocation.getInstance(closeBracketSymbol, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the module body with its output thrown away. The current consumer is saved, and
   * VoidConsumer takes its place so that REPL-mode results written by run(CallContext) go nowhere.
   * runCleanup then receives the saved consumer together with any throwable that was caught.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * The module body. Each step below takes one of two forms, chosen by
   * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. With the REPL flag set, the action happens now and its
   * result is written to the consumer; otherwise it is queued for $define. The order of the queue
   * calls is the order in which $define later creates the globals and the components.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    // The runtime module has to run before anything reads its globals, such as the REPL flag
    // tested below.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      // If the runtime is not a Runnable, the body stops with WrongType.
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, and the global-variable environment
    // after the same name plus -global-vars. Both are new objects on every run, so earlier
    // bindings are dropped.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here; $define sets it again once run returns.
    wigglyWormInstance = null;
    form$Mnname$Mnsymbol = formSymbol;
    // Resetting the four lists keeps a second run from appending to what the first one left.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Binds repl to FALSE, the value processException tests to choose between a REPL reply and an
    // alert dialog.
    addToFormEnvironment(replSymbol, Boolean.FALSE);
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    // The runtime module runs a second time after the form state has been reset and before the
    // REPL flag is read for the globals.
    runtimeRunnableAgain.run();
    // The energy global. In REPL mode it is set to 200 at once; otherwise energyInitThunk is
    // queued, and $define applies it and stores the result.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(energySymbol, energyStartValue), result);
    } else {
      addToGlobalVars(energySymbol, energyInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the global receives the REPL-mode procedure object itself. In app mode a
      // thunk is queued instead, applied once in $define, and whatever it returns is stored. The
      // same pattern repeats for the seven procedure globals.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(updateLadybugSymbol, updateLadybugReplProcedure),
          result);
    } else {
      addToGlobalVars(updateLadybugSymbol, updateLadybugThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(drawEnergyLineSymbol, drawEnergyLineReplProcedure),
          result);
    } else {
      addToGlobalVars(drawEnergyLineSymbol, drawEnergyLineThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(gameOverSymbol, gameOverReplProcedure), result);
    } else {
      addToGlobalVars(gameOverSymbol, gameOverThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(eatAphidSymbol, eatAphidReplProcedure), result);
    } else {
      addToGlobalVars(eatAphidSymbol, eatAphidThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(displayEnergySymbol, displayEnergyReplProcedure),
          result);
    } else {
      addToGlobalVars(displayEnergySymbol, displayEnergyThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(updateAphidSymbol, updateAphidReplProcedure),
          result);
    } else {
      addToGlobalVars(updateAphidSymbol, updateAphidThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(updateFrogSymbol, updateFrogReplProcedure),
          result);
    } else {
      addToGlobalVars(updateFrogSymbol, updateFrogThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the orientation and title are set now. Otherwise a Promise over
      // configureScreenThunk is queued and forced in $define after the globals exist and before
      // any component is created.
      runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationSymbol, "portrait", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol,
          "Wiggly Worm's Epic Adventures", textSymbol), result);
    } else {
      addToFormDoAfterCreation(new Promise(configureScreenThunk));
    }
    // FieldCanvas is queued before the sprites because $define looks up each container in the form
    // environment when it creates a child, and that lookup finds the container only after it has
    // been created and bound.
    FieldCanvas = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formSymbol, fieldCanvasTypeRepl, fieldCanvasSymbol,
          configureFieldCanvasRepl), result);
    } else {
      addToComponents(formSymbol, fieldCanvasType, fieldCanvasSymbol, configureFieldCanvasThunk);
    }
    Ladybug = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(fieldCanvasSymbol, ladybugTypeRepl, ladybugSymbol,
          configureLadybugRepl), result);
    } else {
      // Ladybug, Aphid and Frog name fieldCanvasSymbol as their container, so all three are built
      // on FieldCanvas.
      addToComponents(fieldCanvasSymbol, ladybugType, ladybugSymbol, configureLadybugThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The handler is bound under Ladybug$CollidedWith so lookupHandler can find it. The Ladybug
      // CollidedWith event is then registered for delegation to this form, directly in REPL mode
      // or later in $define.
      runtime.addToCurrentFormEnvironment(ladybugCollidedWithSymbol, Ladybug$CollidedWith);
    } else {
      addToFormEnvironment(ladybugCollidedWithSymbol, Ladybug$CollidedWith);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Ladybug",
          "CollidedWith");
    } else {
      addToEvents(ladybugSymbol, collidedWithSymbol);
    }
    Aphid = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(fieldCanvasSymbol, aphidTypeRepl, aphidSymbol,
          configureAphidRepl), result);
    } else {
      addToComponents(fieldCanvasSymbol, aphidType, aphidSymbol, configureAphidThunk);
    }
    Frog = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(fieldCanvasSymbol, frogTypeRepl, frogSymbol,
          configureFrogRepl), result);
    } else {
      addToComponents(fieldCanvasSymbol, frogType, frogSymbol, configureFrogThunk);
    }
    EnergyCanvas = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formSymbol, energyCanvasTypeRepl, energyCanvasSymbol,
          configureEnergyCanvasRepl), result);
    } else {
      // EnergyCanvas sits directly on the form, after FieldCanvas, apart from the playing field.
      addToComponents(formSymbol, energyCanvasType, energyCanvasSymbol, configureEnergyCanvasThunk);
    }
    HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formSymbol, horizontalArrangement1TypeRepl,
          horizontalArrangement1Symbol, configureHorizontalArrangement1Repl), result);
    } else {
      addToComponents(formSymbol, horizontalArrangement1Type, horizontalArrangement1Symbol,
          configureHorizontalArrangement1Thunk);
    }
    // RestartButton, HorizontalArrangement2 and Help share HorizontalArrangement1 as their
    // container and are created in that order.
    RestartButton = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, restartButtonTypeRepl,
          restartButtonSymbol, configureRestartButtonRepl), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, restartButtonType, restartButtonSymbol,
          configureRestartButtonThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The click handler is bound and registered the same way as the collision handler.
      runtime.addToCurrentFormEnvironment(restartButtonClickSymbol, RestartButton$Click);
    } else {
      addToFormEnvironment(restartButtonClickSymbol, RestartButton$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "RestartButton", "Click");
    } else {
      addToEvents(restartButtonSymbol, clickSymbol);
    }
    HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, horizontalArrangement2TypeRepl,
          horizontalArrangement2Symbol, configureHorizontalArrangement2Repl), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, horizontalArrangement2Type, horizontalArrangement2Symbol,
          configureHorizontalArrangement2Thunk);
    }
    Help = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, helpTypeRepl, helpSymbol,
          configureHelpButtonRepl), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, helpType, helpSymbol, configureHelpButtonThunk);
    }
    OrientationSensor1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // OrientationSensor1 is queued with FALSE where an init thunk would go, so $define's init
      // pass skips it and no properties are set on it here. UpdateLadybug reads its Angle and
      // Magnitude each tick.
      Values.writeValues(runtime.addComponentWithinRepl(formSymbol, orientationSensor1TypeRepl,
          orientationSensor1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(formSymbol, orientationSensor1Type, orientationSensor1Symbol, Boolean.FALSE);
    }
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(formSymbol, clock1TypeRepl, clock1Symbol,
          configureClockRepl), result);
    } else {
      // Clock1 is queued last, so its init thunk runs after every other component's. Its Timer
      // event drives the whole game.
      addToComponents(formSymbol, clock1Type, clock1Symbol, configureClockThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(clock1TimerSymbol, Clock1$Timer);
    } else {
      addToFormEnvironment(clock1TimerSymbol, Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
          "Timer");
    } else {
      addToEvents(clock1Symbol, timerSymbol);
    }
    // Called after every queue entry or REPL action is in place.
    runtime.initRuntime();
  }

  static IntNum energyInitialValue() {
    return energyStartValue;
  }

  /**
   * Returns the updateLadybugProcedure object itself, not the result of calling it; the other
   * *InitialValue methods do the same for their procedures.
   */
  static Procedure updateLadybugInitialValue() {
    return updateLadybugProcedure;
  }

  // Drains one unit of energy per tick and steers the ladybug by the phone's tilt.
  static Object updateLadybug() throws Throwable {
    // Energy is read from the global environment, with *the-null-value* as the fallback if the
    // name is unbound, and one is subtracted. For example, 200 becomes 199, and after 200 ticks
    // with no aphid eaten it reaches 0.
    runtime.addGlobalVarToCurrentFormEnvironment(energySymbol,
        runtime.callYailPrimitive(AddOp.$Mn,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                one), energyDecrementTypes, "\u2212"));
    // DisplayEnergy is reached through its global and applied with no arguments, so it draws the
    // value just stored.
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(displayEnergySymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St));
    // GameOver fires only on exact equality with zero, tested after the decrement and the redraw.
    // It too is looked up by name in the global environment.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
            zero), energyZeroTestTypes, "=") != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(gameOverSymbol,
          runtime.$Stthe$Mnnull$Mnvalue$St));
    }
    // The heading is copied from the sensor's Angle on every tick.
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, headingSymbol,
        runtime.getProperty$1(orientationSensor1Symbol, angleSymbol), numberSymbol);
    // Speed is Magnitude times 100. A Magnitude of 0.25 gives Speed 25, and a Magnitude of 0 gives
    // Speed 0.
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, speedSymbol,
        runtime.callYailPrimitive(MultiplyOp.$St,
            LList.list2(runtime.getProperty$1(orientationSensor1Symbol, magnitudeSymbol), hundred),
            speedProductTypes, "\u00d7"), numberSymbol);
  }

  /**
   * REPL-mode counterpart of updateLadybug: the same steps, with the *Repl type lists.
   */
  static Object updateLadybugRepl() throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(energySymbol,
        runtime.callYailPrimitive(AddOp.$Mn,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                one), energyDecrementTypesRepl, "\u2212"));
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(displayEnergySymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St));
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
            zero), energyZeroTestTypesRepl, "=") != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(gameOverSymbol,
          runtime.$Stthe$Mnnull$Mnvalue$St));
    }
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, headingSymbol,
        runtime.getProperty$1(orientationSensor1Symbol, angleSymbol), numberSymbol);
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, speedSymbol,
        runtime.callYailPrimitive(MultiplyOp.$St,
            LList.list2(runtime.getProperty$1(orientationSensor1Symbol, magnitudeSymbol), hundred),
            speedProductTypesRepl, "\u00d7"), numberSymbol);
  }

  static Procedure drawEnergyLineInitialValue() {
    return drawEnergyLineProcedure;
  }

  /**
   * REPL-mode counterpart of drawEnergyLine.
   */
  static Object drawEnergyLineRepl(Object color, Object length) throws Throwable {
    runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, paintColorSymbol, color, numberSymbol);
    return runtime.callComponentMethod(energyCanvasSymbol, drawLineSymbol,
        LList.list4(zero, zero, length, zero), drawLineTypesRepl);
  }

  /**
   * Sets the canvas PaintColor first so the line takes the given color, then draws from (0, 0) to
   * (length, 0). That is a horizontal line along the top row of EnergyCanvas, whose height is one;
   * a length of 150 covers X from 0 to 150.
   */
  static Object drawEnergyLine(Object color, Object length) throws Throwable {
    runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, paintColorSymbol, color, numberSymbol);
    return runtime.callComponentMethod(energyCanvasSymbol, drawLineSymbol,
        LList.list4(zero, zero, length, zero), drawLineTypes);
  }

  static Procedure gameOverInitialValue() {
    return gameOverProcedure;
  }

  /**
   * REPL-mode counterpart of gameOver.
   */
  static Object gameOverRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, enabledSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Only the ladybug's Enabled is cleared; energy, the clock and the other sprites carry on.
   * RestartButton$Click is what sets Enabled back to true.
   */
  static Object gameOver() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, enabledSymbol, Boolean.FALSE, booleanSymbol);
  }

  static Procedure eatAphidInitialValue() {
    return eatAphidProcedure;
  }

  // Adds energy, hides the aphid and moves it to a random spot on the field.
  static Object eatAphidRepl() throws Throwable {
    // Adds fifty to energy, so 120 becomes 170. Nothing caps the sum, so energy can go above 200.
    runtime.addGlobalVarToCurrentFormEnvironment(energySymbol,
        runtime.callYailPrimitive(AddOp.$Pl,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                fifty), eatAphidBonusTypesRepl, "+"));
    // Hiding and disabling come before the move, so the aphid is off the field while it jumps.
    // UpdateAphid brings it back with a chance of 0.05 per tick.
    runtime.setAndCoerceProperty$Ex(aphidSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, enabledSymbol, Boolean.FALSE, booleanSymbol);
    // X is a random integer from 0 up to FieldCanvas width minus Aphid width, and Y is chosen the
    // same way from the heights, so the sprite lands inside the canvas. With a 320-wide canvas and
    // a 40-wide aphid, X falls between 0 and 280.
    return runtime.callComponentMethod(aphidSymbol, moveToSymbol,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, widthSymbol),
                            runtime.getProperty$1(aphidSymbol, widthSymbol)), eatAphidXRangeTypesRepl, "\u2212")),
                eatAphidRandomXTypesRepl, "random integer"),
            runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, heightSymbol),
                            runtime.getProperty$1(aphidSymbol, heightSymbol)), eatAphidYRangeTypesRepl, "\u2212")),
                eatAphidRandomYTypesRepl, "random integer")), eatAphidMoveToTypesRepl);
  }

  /**
   * App-mode counterpart of eatAphidRepl, using its own type lists.
   */
  static Object eatAphid() throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(energySymbol,
        runtime.callYailPrimitive(AddOp.$Pl,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                fifty), eatAphidBonusTypes, "+"));
    runtime.setAndCoerceProperty$Ex(aphidSymbol, visibleSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, enabledSymbol, Boolean.FALSE, booleanSymbol);
    return runtime.callComponentMethod(aphidSymbol, moveToSymbol,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, widthSymbol),
                            runtime.getProperty$1(aphidSymbol, widthSymbol)), eatAphidXRangeTypes, "\u2212")),
                eatAphidRandomXTypes, "random integer"),
            runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, heightSymbol),
                            runtime.getProperty$1(aphidSymbol, heightSymbol)), eatAphidYRangeTypes, "\u2212")),
                eatAphidRandomYTypes, "random integer")), eatAphidMoveToTypes);
  }

  static Procedure displayEnergyInitialValue() {
    return displayEnergyProcedure;
  }

  // Clears the energy bar with a full-width line, then draws the current energy in red.
  static Object displayEnergyRepl() throws Throwable {
    // The first call paints the full EnergyCanvas width in whiteColor, wiping the old bar; the
    // second draws the energy value as a length in redColor. With a width of 320 and energy of
    // 150, X 0 to 320 turns white and then X 0 to 150 turns red; energy above the width fills the
    // whole row.
    Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(drawEnergyLineSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St), whiteColor, runtime.getProperty$1(energyCanvasSymbol, widthSymbol));
    return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(drawEnergyLineSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St), redColor,
        runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * The same two draws as displayEnergyRepl, both made through the DrawEnergyLine global.
   */
  static Object displayEnergy() throws Throwable {
    Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(drawEnergyLineSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St), whiteColor, runtime.getProperty$1(energyCanvasSymbol, widthSymbol));
    return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(drawEnergyLineSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St), redColor,
        runtime.lookupGlobalVarInCurrentFormEnvironment(energySymbol, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  static Procedure updateAphidInitialValue() {
    return updateAphidProcedure;
  }

  // A visible aphid sometimes turns to a random heading; a hidden one sometimes reappears.
  static Object updateAphidRepl() throws Throwable {
    Object result;
    // Any Visible value other than FALSE counts as visible.
    if (runtime.getProperty$1(aphidSymbol, visibleSymbol) != Boolean.FALSE) {
      // A visible aphid draws a random fraction. Below 0.2 it gets a random heading between 0 and
      // 360; otherwise nothing changes and Values.empty is returned.
      result = runtime.callYailPrimitive(Scheme.numLss,
          LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
              "random fraction"), probability02), aphidTurnChanceTypesRepl, "<") != Boolean.FALSE
          ? runtime.setAndCoerceProperty$Ex(aphidSymbol, headingSymbol,
              runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(zero, threeSixty), aphidHeadingTypesRepl,
                  "random integer"), numberSymbol) : Values.empty;
    } else if (runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
            "random fraction"), probability005), aphidReappearChanceTypesRepl, "<") != Boolean.FALSE) {
      // A hidden aphid reappears where eatAphid last moved it. Setting both Visible and Enabled
      // back undoes eatAphid's two steps.
      runtime.setAndCoerceProperty$Ex(aphidSymbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
      result = runtime.setAndCoerceProperty$Ex(aphidSymbol, enabledSymbol, Boolean.TRUE, booleanSymbol);
    } else {
      // Hidden aphids that miss the 0.05 draw stay hidden until a later tick.
      result = Values.empty;
    }
    return result;
  }

  static Object updateAphid() throws Throwable {
    Object result;
    // Same branches as updateAphidRepl: turn with chance 0.2 when visible, reappear with chance
    // 0.05 when hidden.
    if (runtime.getProperty$1(aphidSymbol, visibleSymbol) != Boolean.FALSE) {
      result = runtime.callYailPrimitive(Scheme.numLss,
          LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
              "random fraction"), probability02), aphidTurnChanceTypes, "<") != Boolean.FALSE
          ? runtime.setAndCoerceProperty$Ex(aphidSymbol, headingSymbol,
              runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(zero, threeSixty), aphidHeadingTypes,
                  "random integer"), numberSymbol) : Values.empty;
    } else if (runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
            "random fraction"), probability005), aphidReappearChanceTypes, "<") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(aphidSymbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
      result = runtime.setAndCoerceProperty$Ex(aphidSymbol, enabledSymbol, Boolean.TRUE, booleanSymbol);
    } else {
      result = Values.empty;
    }
    return result;
  }

  static Procedure updateFrogInitialValue() {
    return updateFrogProcedure;
  }

  // Now and then turns the frog along the line between it and the ladybug.
  static Object updateFrogRepl() throws Throwable {
    // REPL-mode counterpart of updateFrog: the same atan2 aim, with the *Repl type lists.
    return runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
            "random fraction"), probability01), frogTurnChanceTypesRepl, "<") != Boolean.FALSE
        ? runtime.setAndCoerceProperty$Ex(frogSymbol, headingSymbol,
            runtime.callYailPrimitive(runtime.atan2$Mndegrees,
                LList.list2(runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(frogSymbol, ySymbol), runtime.getProperty$1(ladybugSymbol, ySymbol)),
                        frogDyTypesRepl, "\u2212"),
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(ladybugSymbol, xSymbol), runtime.getProperty$1(frogSymbol, xSymbol)),
                        frogDxTypesRepl, "\u2212")),
                frogAtan2TypesRepl, "atan2"), numberSymbol) : Values.empty;
  }

  /**
   * Worked example from the start positions: frog at (226, 53) and ladybug at (31, 87) give dy =
   * 53 − 87 = −34 and dx = 31 − 226 = −195. atan2(−34, −195) is about −170 degrees, which points
   * left and slightly down the screen, toward the ladybug.
   */
  static Object updateFrog() throws Throwable {
    // With probability 0.1 per tick, about once every ten ticks, the heading is set to atan2 in
    // degrees of (frog Y − ladybug Y, ladybug X − frog X), which points the frog at the ladybug:
    // heading 0 is right and 90 is up, while screen Y grows downwards. Between these updates the
    // frog keeps its last heading at the speed set in configureFrog.
    return runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
            "random fraction"), probability01), frogTurnChanceTypes, "<") != Boolean.FALSE
        ? runtime.setAndCoerceProperty$Ex(frogSymbol, headingSymbol,
            runtime.callYailPrimitive(runtime.atan2$Mndegrees,
                LList.list2(runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(frogSymbol, ySymbol), runtime.getProperty$1(ladybugSymbol, ySymbol)),
                        frogDyTypes, "\u2212"),
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(ladybugSymbol, xSymbol), runtime.getProperty$1(frogSymbol, xSymbol)),
                        frogDxTypes, "\u2212")),
                frogAtan2Types, "atan2"), numberSymbol) : Values.empty;
  }

  /**
   * Sets portrait orientation and the title; in app mode this happens when $define forces the
   * queued Promise.
   */
  static Object configureScreen() throws Throwable {
    runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationSymbol, "portrait", textSymbol);
    return runtime.setAndCoerceProperty$Ex(formSymbol, titleSymbol,
        "Wiggly Worm's Epic Adventures", textSymbol);
  }

  static Object configureFieldCanvasRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(fieldCanvasSymbol, heightSymbol, threeHundred, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(fieldCanvasSymbol, widthSymbol, fillParent, numberSymbol);
  }

  /**
   * FieldCanvas is 300 high and fillParent wide. Its actual Width and Height bound the random
   * positions chosen in eatAphid and RestartButton$Click.
   */
  static Object configureFieldCanvas() throws Throwable {
    runtime.setAndCoerceProperty$Ex(fieldCanvasSymbol, heightSymbol, threeHundred, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(fieldCanvasSymbol, widthSymbol, fillParent, numberSymbol);
  }

  static Object configureLadybugRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, pictureSymbol, "MightEE-Worm.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, xSymbol, thirtyOne, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, ySymbol, eightySeven, numberSymbol);
  }

  /**
   * The ladybug starts at (31, 87) with Interval ten. Its Speed and Heading are left to
   * UpdateLadybug.
   */
  static Object configureLadybug() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, pictureSymbol, "MightEE-Worm.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(ladybugSymbol, xSymbol, thirtyOne, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, ySymbol, eightySeven, numberSymbol);
  }

  /**
   * The second delayed test of Ladybug$CollidedWith, applied through aphidVisibleThunk only after
   * the first one (the other sprite is the aphid) holds: the aphid must still be visible, so that
   * dirt already eaten and hidden is not eaten again.
   */
  static Object isAphidVisible() throws Throwable {
    // Returns the raw Visible value; the caller only compares the combined result with FALSE.
    return runtime.getProperty$1(aphidSymbol, visibleSymbol);
  }

  /**
   * Handles the ladybug's collisions: eats the aphid when both delayed tests hold,
   * and ends the game with zero energy when the ladybug touches the frog.
   *
   * @param other the sprite the ladybug collided with
   * @return the result of the last block run, or an empty value
   */
  public Object Ladybug$CollidedWith(Object other) throws Throwable {
    // The frame carries the sanitized other sprite so that the delayed first test, held in
    // frame.lambda$Fn29, can read it when evaluated.
    WigglyWorm$frame0 frame = new WigglyWorm$frame0();
    // Sanitized once here; both the aphid test and the frog comparison use this value.
    frame.other = runtime.sanitizeComponentData(other);
    // Makes this the current form before any lookups in the current form environment.
    runtime.setThisForm();
    // Both tests go in as procedures rather than values. Any combined result other than FALSE eats
    // the aphid through the EatAphid global, adding 50 energy.
    if (runtime.processAndDelayed$V(new Object[]{frame.lambda$Fn29, aphidVisibleThunk}) != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(eatAphidSymbol,
          runtime.$Stthe$Mnnull$Mnvalue$St));
    }
    Object result;
    // The frog test runs whether or not an aphid was eaten. It compares other with the Frog object
    // bound in the form environment by $define.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(frame.other, runtime.lookupInCurrentFormEnvironment(frogSymbol)), otherIsFrogTypes, "=") != Boolean.FALSE) {
      // Energy drops straight to zero, so DisplayEnergy wipes the bar and then draws a zero-length
      // line before GameOver disables the ladybug.
      runtime.addGlobalVarToCurrentFormEnvironment(energySymbol, zero);
      Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(displayEnergySymbol,
          runtime.$Stthe$Mnnull$Mnvalue$St));
      result = Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(gameOverSymbol,
          runtime.$Stthe$Mnnull$Mnvalue$St));
    } else {
      // Collisions with anything other than the frog return Values.empty after the aphid step.
      result = Values.empty;
    }
    return result;
  }

  static Object configureAphidRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(aphidSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, pictureSymbol, "Dirt.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, speedSymbol, two, numberSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, xSymbol, twoOhFive, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(aphidSymbol, ySymbol, oneFiftyThree, numberSymbol);
  }

  /**
   * The aphid starts at (205, 153) with Speed two, twice the frog's one; its Heading is left to
   * UpdateAphid.
   */
  static Object configureAphid() throws Throwable {
    runtime.setAndCoerceProperty$Ex(aphidSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, pictureSymbol, "Dirt.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, speedSymbol, two, numberSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, xSymbol, twoOhFive, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(aphidSymbol, ySymbol, oneFiftyThree, numberSymbol);
  }

  static Object configureFrogRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(frogSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, pictureSymbol, "twitter-bird.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, speedSymbol, one, numberSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, xSymbol, twoTwentySix, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(frogSymbol, ySymbol, fiftyThree, numberSymbol);
  }

  /**
   * The frog starts at (226, 53) with Speed one; UpdateFrog changes only its Heading.
   */
  static Object configureFrog() throws Throwable {
    runtime.setAndCoerceProperty$Ex(frogSymbol, intervalSymbol, ten, numberSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, pictureSymbol, "twitter-bird.png", textSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, speedSymbol, one, numberSymbol);
    runtime.setAndCoerceProperty$Ex(frogSymbol, xSymbol, twoTwentySix, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(frogSymbol, ySymbol, fiftyThree, numberSymbol);
  }

  static Object configureEnergyCanvasRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, heightSymbol, one, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, widthSymbol, fillParent, numberSymbol);
  }

  /**
   * A height of one makes EnergyCanvas a single row, the row that DrawEnergyLine draws on at Y
   * zero.
   */
  static Object configureEnergyCanvas() throws Throwable {
    runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, heightSymbol, one, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(energyCanvasSymbol, widthSymbol, fillParent, numberSymbol);
  }

  static Object configureHorizontalArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent,
        numberSymbol);
  }

  /**
   * Only the width of HorizontalArrangement1 is set.
   */
  static Object configureHorizontalArrangement1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent,
        numberSymbol);
  }

  static Object configureRestartButtonRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(restartButtonSymbol, imageSymbol,
        "Crystal_Clear_action_reload.png", textSymbol);
    return runtime.setAndCoerceProperty$Ex(restartButtonSymbol, widthSymbol, sixty, numberSymbol);
  }

  /**
   * Sets the button's picture and a width of sixty; no Text is set.
   */
  static Object configureRestartButton() throws Throwable {
    runtime.setAndCoerceProperty$Ex(restartButtonSymbol, imageSymbol,
        "Crystal_Clear_action_reload.png", textSymbol);
    return runtime.setAndCoerceProperty$Ex(restartButtonSymbol, widthSymbol, sixty, numberSymbol);
  }

  /**
   * Moves the ladybug to a random spot, restores the starting energy and
   * re-enables the aphid and the ladybug.
   */
  public Object RestartButton$Click() throws Throwable {
    // Makes this the current form before the property reads and writes by symbol.
    runtime.setThisForm();
    // The ladybug moves to a random spot inside FieldCanvas, computed like eatAphid's move but
    // with the ladybug's own size. A 320 by 300 canvas and a 30 by 30 ladybug give X from 0 to 290
    // and Y from 0 to 270.
    runtime.callComponentMethod(ladybugSymbol, moveToSymbol,
        LList.list2(runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, widthSymbol),
                            runtime.getProperty$1(ladybugSymbol, widthSymbol)), restartXRangeTypes, "\u2212")),
                restartRandomXTypes, "random integer"),
            runtime.callYailPrimitive(runtime.random$Mninteger,
                LList.list2(zero,
                    runtime.callYailPrimitive(AddOp.$Mn,
                        LList.list2(runtime.getProperty$1(fieldCanvasSymbol, heightSymbol),
                            runtime.getProperty$1(ladybugSymbol, heightSymbol)), restartYRangeTypes, "\u2212")),
                restartRandomYTypes, "random integer")), restartMoveToTypes);
    // Energy goes back to 200. The bar is redrawn on the next Clock1 tick, when UpdateLadybug
    // decrements it to 199 and calls DisplayEnergy.
    runtime.addGlobalVarToCurrentFormEnvironment(energySymbol, energyStartValue);
    // The aphid is made visible and enabled even if it was hidden, so each restart begins with it
    // on the field at its current position.
    runtime.setAndCoerceProperty$Ex(aphidSymbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(aphidSymbol, enabledSymbol, Boolean.TRUE, booleanSymbol);
    // Re-enabling the ladybug undoes GameOver; as the last step, its result is the handler's
    // return value.
    return runtime.setAndCoerceProperty$Ex(ladybugSymbol, enabledSymbol, Boolean.TRUE, booleanSymbol);
  }

  static Object configureHorizontalArrangement2Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, ten, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParent,
        numberSymbol);
  }

  /**
   * HorizontalArrangement2 is ten high and fillParent wide; no component is queued with it as
   * container.
   */
  static Object configureHorizontalArrangement2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, ten, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParent,
        numberSymbol);
  }

  static Object configureHelpButtonRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(helpSymbol, imageSymbol, "Crystal_Clear_action_info.png",
        textSymbol);
    return runtime.setAndCoerceProperty$Ex(helpSymbol, widthSymbol, sixty, numberSymbol);
  }

  /**
   * The Help button gets a picture and a width of sixty.
   */
  static Object configureHelpButton() throws Throwable {
    runtime.setAndCoerceProperty$Ex(helpSymbol, imageSymbol, "Crystal_Clear_action_info.png",
        textSymbol);
    return runtime.setAndCoerceProperty$Ex(helpSymbol, widthSymbol, sixty, numberSymbol);
  }

  static Object configureClockRepl() throws Throwable {
    return runtime
        .setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, ten, numberSymbol);
  }

  /**
   * TimerInterval ten sets how often Clock1$Timer fires.
   */
  static Object configureClock() throws Throwable {
    return runtime
        .setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, ten, numberSymbol);
  }

  /**
   * Runs one animation step: UpdateLadybug, UpdateAphid and UpdateFrog.
   */
  public Object Clock1$Timer() throws Throwable {
    // Sets the current form before the three updates. They run in this fixed order, so the energy
    // decrement and any game over come before the aphid's and frog's headings change on the same
    // tick.
    runtime.setThisForm();
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateLadybugSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St));
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateAphidSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St));
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateFrogSymbol,
        runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Logging sink with an empty body: callers still format their messages, but nothing is written.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * put replaces any existing binding, so binding a name twice keeps the last value.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
    form$Mnenvironment.put(symbol, value);
  }

  /**
   * Returns valueIfUnbound while the environment is still null, as it is before run assigns it.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object valueIfUnbound) {
    boolean isBound = form$Mnenvironment != null && form$Mnenvironment.isBound(symbol);
    return isBound ? form$Mnenvironment.get(symbol) : valueIfUnbound;
  }

  /**
   * Unlike lookupInFormEnvironment, this makes no null check, so run must have executed first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }

  /**
   * $define uses this to store each global's computed value.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
        value));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Stores (component . event) pairs newest first. $define walks this list without reversing it,
   * so events are registered in reverse queue order.
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Each entry is the four-element list (container, type, name, init thunk), which $define reads
   * back with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object container, Object componentType,
      Object componentName, Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initThunk),
        components$Mnto$Mncreate);
  }

  /**
   * Each entry is a (name, thunk) list; $define applies the thunk once.
   */
  public void addToGlobalVars(Object name, Object thunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Entries are Promises; $define forces each one once, in queue order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Routes an error either to the REPL or to an alert dialog. repl is looked up with a FALSE
   * default, so both an unbound repl and the FALSE bound by run take the alert branch.
   */
  public void processException(Object ex) {
    try {
      if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
        // In REPL mode, nothing is shown or written when toastAllowed() answers false.
        if (toastAllowed()) {
          // Calls Toast.makeText(this, message, 5) through static reflection and then show on the
          // result. The message is ex.getMessage(), reached through a named-part lookup.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass,
              makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol)), 5}),
              showSymbol));
          // The REPL reply is nine pieces joined in order: open bracket, Problem, block-id marker,
          // 0, return-tag ender, failure marker, result marker, the exception message and close
          // bracket. Each marker is the result of calling get on its thread-location value.
          Object[] parts = new Object[9];
          Object openBracket;
          try {
            openBracket = openBracketLoc.get();
          } catch (UnboundLocationException e) {
            // An unbound marker gets a source position attached before it is rethrown; the outer
            // catch then passes it on through sneakyThrow.
            e.setLine("/tmp/runtime2527923369662515833.scm", 381, 33);
            throw e;
          }
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
          parts[1] = "Problem";
          Object blockIdIndicator;
          try {
            blockIdIndicator = blockIdIndicatorLoc.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime2527923369662515833.scm", 383, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
          parts[3] = "0";
          Object returnTagEnder;
          try {
            returnTagEnder = returnTagEnderLoc.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime2527923369662515833.scm", 385, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
          Object failure;
          try {
            failure = failureLoc.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime2527923369662515833.scm", 386, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
          Object resultIndicator;
          try {
            resultIndicator = resultIndicatorLoc.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime2527923369662515833.scm", 387, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
          Object closeBracket;
          try {
            closeBracket = closeBracketLoc.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime2527923369662515833.scm", 389, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
          // Written to the current output port and flushed at once, so the reply goes out without
          // waiting for later output.
          ports.display(strings.stringAppend(parts));
          ports.forceOutput();
        }
      } else {
        // Outside the REPL, the message goes to RuntimeErrorAlert together with the
        // YailRuntimeError's error type, or Runtime Error for any other exception, and the string
        // End Application.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
            ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
            "End Application");
      }
    } catch (Throwable thrown) {
      // Anything thrown while reporting is rethrown unchecked, since the method declares no
      // exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true only when the named component is bound, is the very object that raised the event,
   * and its handler ran without throwing.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName,
      String eventName, Object[] args) {
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    boolean handled;
    // A name with no binding in the form environment has its registration removed, so later events
    // of that kind no longer reach this form.
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // Compared by identity, not equality: if the object bound under this name is not the event's
      // source, the event is left unhandled.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event's arguments become a Scheme list applied to the handler, so a CollidedWith
          // event's single argument becomes the handler's other parameter.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Builds the full event name from the component and event names and looks it up as a symbol. The
   * result must match a symbol that run binds, such as Clock1$Timer, or the lookup returns FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Builds the form: runs the module body, registers the events, creates the
   * global variables and the components, and initializes the components.
   */
  public void $define() throws Throwable {
    // Makes Scheme the default language before the module body runs.
    Language.setDefaults(Scheme.getInstance());
    // A failure in the module body is logged and reported, and construction continues with
    // whatever the lists already hold.
    try {
      run();
    } catch (Exception exception) {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    // Set only after run, because run clears it.
    wigglyWormInstance = this;
    // Binds the form under its own symbol, the container named by FieldCanvas, EnergyCanvas,
    // HorizontalArrangement1, OrientationSensor1 and Clock1.
    addToFormEnvironment(formSymbol, this);
    Object events = events$Mnto$Mnregister;
    // Registers each queued event for delegation to this form; a list cell that is not a pair
    // stops the loop with WrongType.
    while (events != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) events;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, events);
      }
      Object eventInfo = pair.getCar();
      Object componentName = lists.car.apply1(eventInfo);
      String component = componentName == null ? null : componentName.toString();
      Object eventName = lists.cdr.apply1(eventInfo);
      EventDispatcher.registerEventForDelegation(this, component, eventName == null ? null : eventName.toString());
      events = pair.getCdr();
    }
    try {
      // *the-null-value* is consed last, so after the reverse it is created after the program's
      // globals. Those are created in the order run queued them: energy, UpdateLadybug,
      // DrawEnergyLine, GameOver, EatAphid, DisplayEnergy, UpdateAphid, UpdateFrog.
      addToGlobalVars(theNullValueSymbol, nullValueThunk);
      Object varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
      while (varValPairs != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) varValPairs;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, varValPairs);
        }
        Object varVal = pair.getCar();
        Object var = lists.car.apply1(varVal);
        Object valueThunk = lists.cadr.apply1(varVal);
        Symbol name;
        try {
          // A global whose name is not a Symbol stops creation with WrongType.
          name = (Symbol) var;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 0, var);
        }
        // Each value thunk is applied with no arguments, and its result is stored in the
        // global-variable environment.
        addToGlobalVarEnvironment(name, Scheme.applyToArgs.apply1(valueThunk));
        varValPairs = pair.getCdr();
      }
      // After the globals, each queued Promise is forced in queue order; here that means the
      // screen settings.
      Object afterCreation = lists.reverse(form$Mndo$Mnafter$Mncreation);
      while (afterCreation != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) afterCreation;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, afterCreation);
        }
        misc.force(pair.getCar());
        afterCreation = pair.getCdr();
      }
      // Three passes over the same reversed list: create and bind every component, then run every
      // init thunk, then call callInitialize on each one. Creation follows queue order, so each
      // container is bound before a child asks for it.
      LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
      Object descriptors = componentDescriptors;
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
        Object componentType = lists.cadr.apply1(componentInfo);
        Object containerName = lists.car.apply1(componentInfo);
        Symbol containerSymbol;
        try {
          containerSymbol = (Symbol) containerName;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
        }
        // The one-argument lookup returns FALSE for an unbound container, so a child queued before
        // its container would be built with FALSE as its container.
        Object componentContainer = lookupInFormEnvironment(containerSymbol);
        // Builds the component from its class-name string, with the container as the single
        // constructor argument.
        Object componentObject = Invoke.make.apply2(componentType, componentContainer);
        // Stores the new object in the field named after the component, for example the Ladybug
        // field for the Ladybug symbol.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol) componentName;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }
        // This binding is what dispatchEvent's identity check and the collision handler's Frog
        // lookup compare against.
        addToFormEnvironment(componentSymbol, componentObject);
        descriptors = pair.getCdr();
      }
      // Init thunks run only after every component exists. FALSE marks a component with no thunk,
      // here OrientationSensor1.
      descriptors = componentDescriptors;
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
          Scheme.applyToArgs.apply1(initThunk);
        }
        descriptors = pair.getCdr();
      }
      // Last pass: each component, read back from its field, is handed to callInitialize.
      descriptors = componentDescriptors;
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
        callInitialize(SlotGet.field.apply2(this, componentName));
        descriptors = pair.getCdr();
      }
    } catch (YailRuntimeError exception) {
      processException(exception);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol.
   *
   * @param argsArray the symbols to join
   * @return the joined symbol
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    // Example: given the symbols a and bc, the names are gathered as ("bc" "a"), reversed to ("a"
    // "bc"), joined as "abc" and returned as the symbol abc.
    Object rest = LList.makeList(argsArray, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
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
        // An argument that is not a symbol stops the join with WrongType naming symbol->string.
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module and builds the shared frame whose $main is this form. Each ModuleMethod
   * pairs that frame with its own index, and the index selects the body that runs, so indices must
   * stay distinct. These objects must exist before $define calls run, which queues and binds them.
   */
  public WigglyWorm() {
    ModuleInfo.register(this);
    WigglyWorm$frame frame = new WigglyWorm$frame();
    frame.$main = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, processExceptionSymbol, 4097);
    dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // This thunk alone carries a source-location property.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime2527923369662515833.scm:540");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 16, "$define", 0);
    energyInitThunk = new ModuleMethod(frame, 17, null, 0);
    updateLadybugReplProcedure = new ModuleMethod(frame, 18, null, 0);
    updateLadybugProcedure = new ModuleMethod(frame, 19, null, 0);
    updateLadybugThunk = new ModuleMethod(frame, 20, null, 0);
    drawEnergyLineReplProcedure = new ModuleMethod(frame, 21, null, 8194);
    drawEnergyLineProcedure = new ModuleMethod(frame, 22, null, 8194);
    drawEnergyLineThunk = new ModuleMethod(frame, 23, null, 0);
    gameOverReplProcedure = new ModuleMethod(frame, 24, null, 0);
    gameOverProcedure = new ModuleMethod(frame, 25, null, 0);
    gameOverThunk = new ModuleMethod(frame, 26, null, 0);
    eatAphidReplProcedure = new ModuleMethod(frame, 27, null, 0);
    eatAphidProcedure = new ModuleMethod(frame, 28, null, 0);
    eatAphidThunk = new ModuleMethod(frame, 29, null, 0);
    displayEnergyReplProcedure = new ModuleMethod(frame, 30, null, 0);
    displayEnergyProcedure = new ModuleMethod(frame, 31, null, 0);
    displayEnergyThunk = new ModuleMethod(frame, 32, null, 0);
    updateAphidReplProcedure = new ModuleMethod(frame, 33, null, 0);
    updateAphidProcedure = new ModuleMethod(frame, 34, null, 0);
    updateAphidThunk = new ModuleMethod(frame, 35, null, 0);
    updateFrogReplProcedure = new ModuleMethod(frame, 36, null, 0);
    updateFrogProcedure = new ModuleMethod(frame, 37, null, 0);
    updateFrogThunk = new ModuleMethod(frame, 38, null, 0);
    configureScreenThunk = new ModuleMethod(frame, 39, null, 0);
    configureFieldCanvasRepl = new ModuleMethod(frame, 40, null, 0);
    configureFieldCanvasThunk = new ModuleMethod(frame, 41, null, 0);
    configureLadybugRepl = new ModuleMethod(frame, 42, null, 0);
    configureLadybugThunk = new ModuleMethod(frame, 43, null, 0);
    aphidVisibleThunk = new ModuleMethod(frame, 44, null, 0);
    // The three event handlers are named with the same symbols that run binds them under in the
    // form environment.
    Ladybug$CollidedWith = new ModuleMethod(frame, 45, ladybugCollidedWithSymbol, 4097);
    configureAphidRepl = new ModuleMethod(frame, 46, null, 0);
    configureAphidThunk = new ModuleMethod(frame, 47, null, 0);
    configureFrogRepl = new ModuleMethod(frame, 48, null, 0);
    configureFrogThunk = new ModuleMethod(frame, 49, null, 0);
    configureEnergyCanvasRepl = new ModuleMethod(frame, 50, null, 0);
    configureEnergyCanvasThunk = new ModuleMethod(frame, 51, null, 0);
    configureHorizontalArrangement1Repl = new ModuleMethod(frame, 52, null, 0);
    configureHorizontalArrangement1Thunk = new ModuleMethod(frame, 53, null, 0);
    configureRestartButtonRepl = new ModuleMethod(frame, 54, null, 0);
    configureRestartButtonThunk = new ModuleMethod(frame, 55, null, 0);
    RestartButton$Click = new ModuleMethod(frame, 56, restartButtonClickSymbol, 0);
    configureHorizontalArrangement2Repl = new ModuleMethod(frame, 57, null, 0);
    configureHorizontalArrangement2Thunk = new ModuleMethod(frame, 58, null, 0);
    configureHelpButtonRepl = new ModuleMethod(frame, 59, null, 0);
    configureHelpButtonThunk = new ModuleMethod(frame, 60, null, 0);
    configureClockRepl = new ModuleMethod(frame, 61, null, 0);
    configureClockThunk = new ModuleMethod(frame, 62, null, 0);
    Clock1$Timer = new ModuleMethod(frame, 63, clock1TimerSymbol, 0);
  }

  /**
   * An unbound name yields FALSE, which callers such as processException and the component
   * creation loop receive as an ordinary value.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
