/*
 * Builds one App Inventor game screen on the Kawa runtime, declaring its global variables, form
 * properties, components and event handlers in run(CallContext). When the runtime reports REPL
 * mode, each item is applied to the live form at once; otherwise it is queued in lists that
 * $define works through in a fixed sequence of phases. Those phases are: register events, evaluate
 * globals, force property promises, construct components, run init thunks, then callInitialize.
 * During play, five image sprites jump to random spots inside the canvas on their own Clock ticks,
 * and touching one adds 20 to or takes 10 from the Score global, rewrites the score label and
 * moves that sprite. A sixth Clock counts timeRemain down from 30 while timerOn holds; at zero it
 * shows Out of Time! and may open another screen by name. dispatchEvent routes each delegated
 * event to the handler bound in form$Mnenvironment, and handler failures go to processException.
 */
package valvadex.ai_persingernh.SustainHudson;

import android.graphics.Color;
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
import com.google.appinventor.components.runtime.Label;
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Sustain Catcher screen: touching sustainable objects adds points, touching wasteful ones subtracts points.
 */
public class SustainableObjects extends Form implements Runnable {
    /**
     * Holds the running screen instance. run() clears it to null and $define sets it to this only
     * after run() has returned, so anything reading it while run() executes sees null.
     */
    public static SustainableObjects SustainableObjects;
    /**
     * Every static ModuleMethod below is null at class load and is assigned in the constructor, so
     * each new instance replaces them. The Thunk fields are queued through addToGlobalVars and
     * called with no arguments in $define. The ReplProc fields are bound directly as global values
     * in REPL mode. The Init and ReplInit fields are per-component init thunks, and
     * formPropertiesInit is wrapped in a Promise.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod moveCflBulbThunk = null;
    static ModuleMethod moveCflBulbProc = null;
    static ModuleMethod moveReusableBottleReplProc = null;
    static ModuleMethod moveReusableBottleThunk = null;
    static ModuleMethod moveReusableBottleProc = null;
    static ModuleMethod moveWaterBottleReplProc = null;
    static ModuleMethod moveWaterBottleThunk = null;
    static ModuleMethod moveWaterBottleProc = null;
    static ModuleMethod updateScoreReplProc = null;
    static ModuleMethod updateScoreThunk = null;
    static ModuleMethod moveLightBulbReplProc = null;
    static ModuleMethod updateScoreProc = null;
    static ModuleMethod startTimerThunk = null;
    static ModuleMethod timerOnThunk = null;
    static ModuleMethod timeRemainThunk = null;
    static ModuleMethod formPropertiesInit = null;
    static ModuleMethod myCanvasReplInit = null;
    static ModuleMethod myCanvasInit = null;
    static ModuleMethod alternateEnergyReplInit = null;
    static ModuleMethod alternateEnergyInit = null;
    static ModuleMethod cflBulbReplInit = null;
    static ModuleMethod moveLightBulbThunk = null;
    static ModuleMethod cflBulbInit = null;
    static ModuleMethod waterBottleReplInit = null;
    static ModuleMethod waterBottleInit = null;
    static ModuleMethod reusableBottleReplInit = null;
    static ModuleMethod reusableBottleInit = null;
    static ModuleMethod lightBulbReplInit = null;
    static ModuleMethod lightBulbInit = null;
    static ModuleMethod scoreLabelReplInit = null;
    static ModuleMethod scoreLabelInit = null;
    static ModuleMethod timeRemainingReplInit = null;
    static ModuleMethod moveLightBulbProc = null;
    static ModuleMethod timeRemainingInit = null;
    static ModuleMethod horizontalArrangement1ReplInit = null;
    static ModuleMethod horizontalArrangement1Init = null;
    static ModuleMethod button1ReplInit = null;
    static ModuleMethod button1Init = null;
    static ModuleMethod horizontalArrangement2ReplInit = null;
    static ModuleMethod horizontalArrangement2Init = null;
    static ModuleMethod button2ReplInit = null;
    static ModuleMethod button2Init = null;
    static ModuleMethod lightBulbTimerReplInit = null;
    static ModuleMethod scoreThunk = null;
    static ModuleMethod lightBulbTimerInit = null;
    static ModuleMethod alternateEnergyTimerReplInit = null;
    static ModuleMethod alternateEnergyTimerInit = null;
    static ModuleMethod cflBulbTimerReplInit = null;
    static ModuleMethod cflBulbTimerInit = null;
    static ModuleMethod waterBottleTimerReplInit = null;
    static ModuleMethod waterBottleTimerInit = null;
    static ModuleMethod reusableBottleTimerReplInit = null;
    static ModuleMethod reusableBottleTimerInit = null;
    static ModuleMethod moveAlternateEnergyReplProc = null;
    static ModuleMethod moveAlternateEnergyThunk = null;
    static ModuleMethod moveAlternateEnergyProc = null;
    static ModuleMethod moveCflBulbReplProc = null;
    /**
     * Interned symbols for runtime names. The bracket, indicator and failure symbols name the
     * per-thread locations whose values processException joins into its REPL message.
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
    static final SimpleSymbol timerTimerSymbol;
    static final SimpleSymbol textTypeSymbol;
    /**
     * Each PairWithPosition list gives the argument types passed with one callYailPrimitive call
     * and carries a source position for error reports. The name tells which block uses it, and the
     * Repl-suffixed copies serve the REPL variants of the move and score procedures.
     */
    static final PairWithPosition openGuruAwardTypes;
    static final PairWithPosition guruEqualTypes;
    static final SimpleSymbol numberTypeSymbol;
    static final PairWithPosition guruCompareTypes;
    /**
     * 100, 81, 80 and 11 are read only by the score comparisons at the end of Timer$Timer.
     */
    static final IntNum hundredInt;
    static final IntNum eightyOneInt;
    static final PairWithPosition openIntermediateAwardTypes;
    static final PairWithPosition intermediateEqualTypes;
    static final PairWithPosition intermediateCompareTypes;
    static final IntNum eightyInt;
    static final IntNum elevenInt;
    static final PairWithPosition openBeginnerAwardTypes;
    static final PairWithPosition beginnerEqualTypes;
    static final PairWithPosition beginnerCompareTypes;
    static final PairWithPosition outOfTimeEqualTypes;
    static final PairWithPosition timeUpEqualTypes;
    static final PairWithPosition timeRemainSubtractTypes;
    /**
     * Fully qualified class names, one copy for the queued path and one for the REPL path. $define
     * hands the queued name to Invoke.make to build the component, so a name that does not resolve
     * to a component class fails at that point.
     */
    static final FString timerType;
    static final FString timerTypeRepl;
    static final SimpleSymbol reusableBottleTimerTimerSymbol;
    static final FString reusableBottleTimerType;
    /**
     * TimerInterval values in milliseconds for the five sprite clocks: light bulb 200, alternate
     * energy 300, CFL bulb 400, reusable bottle 500 and water bottle 600. A smaller interval means
     * more frequent jumps; 200 ms gives five moves per second, 600 ms about 1.7.
     */
    static final IntNum reusableBottleTimerInterval;
    static final SimpleSymbol reusableBottleTimerSymbol;
    static final FString reusableBottleTimerTypeRepl;
    static final SimpleSymbol waterBottleTimerTimerSymbol;
    static final FString waterBottleTimerType;
    static final IntNum waterBottleTimerInterval;
    static final SimpleSymbol waterBottleTimerSymbol;
    static final FString waterBottleTimerTypeRepl;
    static final SimpleSymbol cflBulbTimerTimerSymbol;
    static final FString cflBulbTimerType;
    static final IntNum cflBulbTimerInterval;
    static final SimpleSymbol cflBulbTimerSymbol;
    static final FString cflBulbTimerTypeRepl;
    static final SimpleSymbol alternateEnergyTimerTimerSymbol;
    static final FString alternateEnergyTimerType;
    static final IntNum alternateEnergyTimerInterval;
    static final SimpleSymbol alternateEnergyTimerSymbol;
    static final FString alternateEnergyTimerTypeRepl;
    static final SimpleSymbol timerSymbol;
    static final SimpleSymbol lightBulbTimerTimerSymbol;
    static final FString lightBulbTimerType;
    static final IntNum lightBulbTimerInterval;
    static final SimpleSymbol timerIntervalSymbol;
    static final SimpleSymbol lightBulbTimerSymbol;
    static final FString lightBulbTimerTypeRepl;
    static final SimpleSymbol button2ClickSymbol;
    static final PairWithPosition openHelpScreenTypes;
    static final FString button2Type;
    static final SimpleSymbol button2Symbol;
    static final FString button2TypeRepl;
    static final FString horizontalArrangement2Type;
    static final SimpleSymbol horizontalArrangement2Symbol;
    static final FString horizontalArrangement2TypeRepl;
    static final SimpleSymbol clickSymbol;
    static final SimpleSymbol button1ClickSymbol;
    static final PairWithPosition openMainScreenTypes;
    static final FString button1Type;
    static final SimpleSymbol imageSymbol;
    static final SimpleSymbol button1Symbol;
    static final FString button1TypeRepl;
    static final FString horizontalArrangement1Type;
    static final SimpleSymbol horizontalArrangement1Symbol;
    static final FString horizontalArrangement1TypeRepl;
    static final FString timeRemainingType;
    static final SimpleSymbol timeRemainingSymbol;
    static final FString timeRemainingTypeRepl;
    static final FString scoreLabelType;
    /**
     * 1 is used both as the TextAlignment of the two labels and as the step Timer$Timer subtracts
     * from timeRemain on each tick.
     */
    static final IntNum oneInt;
    static final SimpleSymbol textAlignmentSymbol;
    static final IntNum scoreFontSize;
    static final SimpleSymbol fontSizeSymbol;
    static final SimpleSymbol booleanTypeSymbol;
    static final SimpleSymbol fontBoldSymbol;
    static final FString scoreLabelTypeRepl;
    static final SimpleSymbol lightBulbTouchedSymbol;
    static final PairWithPosition lightBulbPenaltyTypes;
    static final FString lightBulbType;
    /**
     * Starting spot of the light bulb sprite, x 145 and y 37, set by its init thunk before any
     * clock tick or touch moves it.
     */
    static final IntNum lightBulbY;
    static final IntNum lightBulbX;
    static final FString lightBulbTypeRepl;
    static final SimpleSymbol reusableBottleTouchedSymbol;
    static final PairWithPosition reusableBottleRewardTypes;
    static final FString reusableBottleType;
    static final IntNum reusableBottleY;
    static final IntNum reusableBottleX;
    static final FString reusableBottleTypeRepl;
    static final SimpleSymbol waterBottleTouchedSymbol;
    static final PairWithPosition waterBottlePenaltyTypes;
    static final FString waterBottleType;
    static final IntNum waterBottleY;
    static final IntNum waterBottleX;
    static final FString waterBottleTypeRepl;
    static final SimpleSymbol cflBulbTouchedSymbol;
    static final PairWithPosition cflBulbRewardTypes;
    static final FString cflBulbType;
    static final IntNum cflBulbY;
    /**
     * 10 is reused in several places: the CFL bulb's starting X, the height of
     * HorizontalArrangement2, the penalty for touching the water bottle or light bulb, and an
     * operand in Timer$Timer.
     */
    static final IntNum tenInt;
    static final FString cflBulbTypeRepl;
    static final SimpleSymbol touchedSymbol;
    static final SimpleSymbol alternateEnergyTouchedSymbol;
    static final PairWithPosition alternateEnergyRewardTypes;
    /**
     * 20 is the reward added for touching the alternate energy, CFL bulb or reusable bottle
     * sprite.
     */
    static final IntNum twentyInt;
    static final FString alternateEnergyType;
    static final IntNum alternateEnergyY;
    static final IntNum alternateEnergyX;
    static final SimpleSymbol pictureSymbol;
    static final FString alternateEnergyTypeRepl;
    static final FString myCanvasType;
    /**
     * -2 is passed as Width for the canvas, both labels, both arrangements and both buttons, and
     * the component library reads it as fill-parent rather than a pixel size. canvasHeight fixes
     * the vertical space the sprites move in.
     */
    static final IntNum fillParent;
    static final IntNum canvasHeight;
    /**
     * Opaque green as a non-negative IntNum, filled in by the static block and set as the canvas
     * BackgroundColor.
     */
    static final IntNum greenColor;
    static final SimpleSymbol backgroundColorSymbol;
    static final FString myCanvasTypeRepl;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol screenOrientationSymbol;
    static final SimpleSymbol timeRemainSymbol;
    static final SimpleSymbol timerOnSymbol;
    /**
     * 30 is the starting value of both startTimer and timeRemain, so the countdown in Timer$Timer
     * reaches zero after 30 ticks of the Timer clock.
     */
    static final IntNum thirtyInt;
    static final SimpleSymbol startTimerSymbol;
    static final PairWithPosition updateScoreJoinTypes;
    static final PairWithPosition updateScoreJoinTypesRepl;
    static final SimpleSymbol textSymbol;
    static final SimpleSymbol scoreLabelSymbol;
    static final SimpleSymbol updateScoreSymbol;
    static final PairWithPosition moveWaterBottleYProductTypes;
    static final PairWithPosition moveWaterBottleYDiffTypes;
    static final PairWithPosition moveWaterBottleXProductTypes;
    static final PairWithPosition moveWaterBottleXDiffTypes;
    static final PairWithPosition moveWaterBottleYProductTypesRepl;
    static final PairWithPosition moveWaterBottleYDiffTypesRepl;
    static final PairWithPosition moveWaterBottleXProductTypesRepl;
    static final PairWithPosition moveWaterBottleXDiffTypesRepl;
    static final SimpleSymbol waterBottleSymbol;
    static final SimpleSymbol moveWaterBottleSymbol;
    static final PairWithPosition moveReusableBottleYProductTypes;
    static final PairWithPosition moveReusableBottleYDiffTypes;
    static final PairWithPosition moveReusableBottleXProductTypes;
    static final PairWithPosition moveReusableBottleXDiffTypes;
    static final PairWithPosition moveReusableBottleYProductTypesRepl;
    static final PairWithPosition moveReusableBottleYDiffTypesRepl;
    static final PairWithPosition moveReusableBottleXProductTypesRepl;
    static final PairWithPosition moveReusableBottleXDiffTypesRepl;
    static final SimpleSymbol reusableBottleSymbol;
    static final SimpleSymbol moveReusableBottleSymbol;
    static final PairWithPosition moveCflBulbYProductTypes;
    static final PairWithPosition moveCflBulbYDiffTypes;
    static final PairWithPosition moveCflBulbXProductTypes;
    static final PairWithPosition moveCflBulbXDiffTypes;
    static final PairWithPosition moveCflBulbYProductTypesRepl;
    static final PairWithPosition moveCflBulbYDiffTypesRepl;
    static final PairWithPosition moveCflBulbXProductTypesRepl;
    static final PairWithPosition moveCflBulbXDiffTypesRepl;
    static final SimpleSymbol cflBulbSymbol;
    static final SimpleSymbol moveCflBulbSymbol;
    static final PairWithPosition moveAlternateEnergyYProductTypes;
    static final PairWithPosition moveAlternateEnergyYDiffTypes;
    static final PairWithPosition moveAlternateEnergyXProductTypes;
    static final PairWithPosition moveAlternateEnergyXDiffTypes;
    static final PairWithPosition moveAlternateEnergyYProductTypesRepl;
    static final PairWithPosition moveAlternateEnergyYDiffTypesRepl;
    static final PairWithPosition moveAlternateEnergyXProductTypesRepl;
    static final PairWithPosition moveAlternateEnergyXDiffTypesRepl;
    static final SimpleSymbol alternateEnergySymbol;
    static final SimpleSymbol moveAlternateEnergySymbol;
    /**
     * 0 is the starting Score and the value Timer$Timer compares timeRemain against to end the
     * round.
     */
    static final IntNum zeroInt;
    static final SimpleSymbol scoreSymbol;
    static final PairWithPosition moveLightBulbYProductTypes;
    static final PairWithPosition moveLightBulbYDiffTypes;
    static final PairWithPosition moveLightBulbXProductTypes;
    static final PairWithPosition moveLightBulbXDiffTypes;
    static final PairWithPosition moveLightBulbYProductTypesRepl;
    static final PairWithPosition moveLightBulbYDiffTypesRepl;
    static final SimpleSymbol heightSymbol;
    static final SimpleSymbol ySymbol;
    static final PairWithPosition moveLightBulbXProductTypesRepl;
    static final PairWithPosition moveLightBulbXDiffTypesRepl;
    static final SimpleSymbol widthSymbol;
    static final SimpleSymbol myCanvasSymbol;
    static final SimpleSymbol xSymbol;
    static final SimpleSymbol lightBulbSymbol;
    static final SimpleSymbol moveLightBulbSymbol;
    /**
     * Name under which $define stores the value of nullValueThunk as a global, the last global it
     * evaluates.
     */
    static final SimpleSymbol theNullValueSymbol;
    static final SimpleSymbol getSymbol;
    static final SimpleSymbol showSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol makeTextSymbol;
    /**
     * Kept as a Class so processException can call Toast.makeText reflectively through
     * Invoke.invokeStatic.
     */
    static final Class toastClass;
    static final SimpleSymbol replSymbol;
    static final SimpleSymbol formNameSymbol;
    /**
     * Per-thread locations of the runtime's REPL message markers, created with no default. Reading
     * one that has no value throws UnboundLocationException, which processException tags with a
     * position and rethrows.
     */
    static final Location loc$$Stopen$Mnbracket$St;
    static final Location loc$$Stblock$Mnid$Mnindicator$St;
    static final Location loc$$Streturn$Mntag$Mnender$St;
    static final Location loc$$Stfailure$St;
    static final Location loc$$Stresult$Mnindicator$St;
    static final Location loc$$Stclose$Mnbracket$St;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields start as null in run() and are filled by $define through SlotSet, which
     * finds each field by the component's symbol name. A field must therefore be spelled exactly
     * like its component; for example CFLbulb, not CFLBulb.
     */
    public ImageSprite AlternateEnergy;
    public Clock AlternateEnergyTimer;
    public Button Button1;
    public Button Button2;
    public Clock CFLBulbTimer;
    public ImageSprite CFLbulb;
    public HorizontalArrangement HorizontalArrangement1;
    public HorizontalArrangement HorizontalArrangement2;
    public ImageSprite LightBulb;
    public Clock LightBulbTimer;
    public Canvas MyCanvas;
    public ImageSprite ReusableBottle;
    public Clock ReusableBottleTimer;
    public Label ScoreLabel;
    public Label TimeRemaining;
    public Clock Timer;
    public ImageSprite WaterBottle;
    public Clock WaterBottleTimer;
    /**
     * Work queues filled by run() outside REPL mode. Each add method prepends, so the lists hold
     * entries newest first; $define reverses the globals, after-creation and component lists but
     * walks the event list as it stands.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Name-to-value maps for this form. Handlers, components, the repl flag and the form itself go
     * into form$Mnenvironment, and $define stores the evaluated global values in
     * global$Mnvar$Mnenvironment.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects for the form's helpers and handlers, built in the constructor around one
     * shared frame. run() binds the handler ones in the form environment under names such as
     * LightBulb$Touched, which is where lookupHandler finds them.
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
    public final ModuleMethod AlternateEnergy$Touched;
    public final ModuleMethod CFLbulb$Touched;
    public final ModuleMethod WaterBottle$Touched;
    public final ModuleMethod ReusableBottle$Touched;
    public final ModuleMethod LightBulb$Touched;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Button2$Click;
    public final ModuleMethod LightBulbTimer$Timer;
    public final ModuleMethod AlternateEnergyTimer$Timer;
    public final ModuleMethod CFLBulbTimer$Timer;
    public final ModuleMethod WaterBottleTimer$Timer;
    public final ModuleMethod ReusableBottleTimer$Timer;
    public final ModuleMethod Timer$Timer;

    // Symbols, constants and source positions used by the screen's blocks
    static {
        try {
            // readResolve on a new SimpleSymbol hands back the interned symbol with that name.
            // These fields are therefore identical to symbols made elsewhere, and environment
            // lookups and identity checks on them match.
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
            // Handler symbols follow the Component$Event pattern. run() binds each handler under
            // such a symbol, and lookupHandler must rebuild the same string to find it.
            timerTimerSymbol = (SimpleSymbol) new SimpleSymbol("Timer$Timer").readResolve();
            textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Argument types for opening the top award screen: one text argument, the screen name.
            openGuruAwardTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1630211);
            guruEqualTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1617929),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1617923);
            numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            guruCompareTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1605644),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1605635);
            hundredInt = IntNum.make(100);
            eightyOneInt = IntNum.make(81);
            openIntermediateAwardTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1572867);
            intermediateEqualTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1560585),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1560579);
            intermediateCompareTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1548300),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1548291);
            eightyInt = IntNum.make(80);
            elevenInt = IntNum.make(11);
            openBeginnerAwardTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1515523);
            beginnerEqualTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1503241),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1503235);
            beginnerCompareTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1490956),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1490947);
            outOfTimeEqualTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1474569),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1474563);
            timeUpEqualTypes = PairWithPosition.make(anySymbol,
                    PairWithPosition.make(anySymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1429513),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1429507);
            timeRemainSubtractTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1392652),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1392643);
            // The countdown Clock has a class name but no init thunk, so none of its properties
            // are set by this screen's code.
            timerType = new FString("com.google.appinventor.components.runtime.Clock");
            timerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            reusableBottleTimerTimerSymbol = (SimpleSymbol) new SimpleSymbol("ReusableBottleTimer$Timer").readResolve();
            reusableBottleTimerType = new FString("com.google.appinventor.components.runtime.Clock");
            reusableBottleTimerInterval = IntNum.make(500);
            reusableBottleTimerSymbol = (SimpleSymbol) new SimpleSymbol("ReusableBottleTimer").readResolve();
            reusableBottleTimerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            waterBottleTimerTimerSymbol = (SimpleSymbol) new SimpleSymbol("WaterBottleTimer$Timer").readResolve();
            waterBottleTimerType = new FString("com.google.appinventor.components.runtime.Clock");
            waterBottleTimerInterval = IntNum.make(600);
            waterBottleTimerSymbol = (SimpleSymbol) new SimpleSymbol("WaterBottleTimer").readResolve();
            waterBottleTimerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            cflBulbTimerTimerSymbol = (SimpleSymbol) new SimpleSymbol("CFLBulbTimer$Timer").readResolve();
            cflBulbTimerType = new FString("com.google.appinventor.components.runtime.Clock");
            cflBulbTimerInterval = IntNum.make(400);
            cflBulbTimerSymbol = (SimpleSymbol) new SimpleSymbol("CFLBulbTimer").readResolve();
            cflBulbTimerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            alternateEnergyTimerTimerSymbol = (SimpleSymbol) new SimpleSymbol("AlternateEnergyTimer$Timer").readResolve();
            alternateEnergyTimerType = new FString("com.google.appinventor.components.runtime.Clock");
            alternateEnergyTimerInterval = IntNum.make(300);
            alternateEnergyTimerSymbol = (SimpleSymbol) new SimpleSymbol("AlternateEnergyTimer").readResolve();
            alternateEnergyTimerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            timerSymbol = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
            lightBulbTimerTimerSymbol = (SimpleSymbol) new SimpleSymbol("LightBulbTimer$Timer").readResolve();
            lightBulbTimerType = new FString("com.google.appinventor.components.runtime.Clock");
            lightBulbTimerInterval = IntNum.make(200);
            timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            lightBulbTimerSymbol = (SimpleSymbol) new SimpleSymbol("LightBulbTimer").readResolve();
            lightBulbTimerTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
            button2ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
            openHelpScreenTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1183747);
            button2Type = new FString("com.google.appinventor.components.runtime.Button");
            button2Symbol = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
            button2TypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
            horizontalArrangement2TypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            button1ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            openMainScreenTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    1122307);
            button1Type = new FString("com.google.appinventor.components.runtime.Button");
            imageSymbol = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            button1TypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            horizontalArrangement1TypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            timeRemainingType = new FString("com.google.appinventor.components.runtime.Label");
            timeRemainingSymbol = (SimpleSymbol) new SimpleSymbol("TimeRemaining").readResolve();
            timeRemainingTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            scoreLabelType = new FString("com.google.appinventor.components.runtime.Label");
            oneInt = IntNum.make(1);
            textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            scoreFontSize = IntNum.make(15);
            fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            scoreLabelTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            lightBulbTouchedSymbol = (SimpleSymbol) new SimpleSymbol("LightBulb$Touched").readResolve();
            lightBulbPenaltyTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    995340),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    995331);
            lightBulbType = new FString("com.google.appinventor.components.runtime.ImageSprite");
            lightBulbY = IntNum.make(37);
            lightBulbX = IntNum.make(145);
            lightBulbTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
            reusableBottleTouchedSymbol = (SimpleSymbol) new SimpleSymbol("ReusableBottle$Touched").readResolve();
            reusableBottleRewardTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    921612),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    921603);
            reusableBottleType = new FString("com.google.appinventor.components.runtime.ImageSprite");
            // Starting spot of the reusable bottle sprite, x 228 and y 149.
            reusableBottleY = IntNum.make(149);
            reusableBottleX = IntNum.make(228);
            reusableBottleTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
            waterBottleTouchedSymbol = (SimpleSymbol) new SimpleSymbol("WaterBottle$Touched").readResolve();
            waterBottlePenaltyTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    847884),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    847875);
            waterBottleType = new FString("com.google.appinventor.components.runtime.ImageSprite");
            // Starting spot of the water bottle sprite, x 51 and y 196.
            waterBottleY = IntNum.make(196);
            waterBottleX = IntNum.make(51);
            waterBottleTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
            cflBulbTouchedSymbol = (SimpleSymbol) new SimpleSymbol("CFLbulb$Touched").readResolve();
            cflBulbRewardTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    774156),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    774147);
            cflBulbType = new FString("com.google.appinventor.components.runtime.ImageSprite");
            // The CFL bulb starts at y 8; its x comes from tenInt.
            cflBulbY = IntNum.make(8);
            tenInt = IntNum.make(10);
            cflBulbTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
            touchedSymbol = (SimpleSymbol) new SimpleSymbol("Touched").readResolve();
            alternateEnergyTouchedSymbol = (SimpleSymbol) new SimpleSymbol("AlternateEnergy$Touched").readResolve();
            alternateEnergyRewardTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    700428),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    700419);
            twentyInt = IntNum.make(20);
            alternateEnergyType = new FString("com.google.appinventor.components.runtime.ImageSprite");
            // Starting spot of the wind-turbine sprite, x 132 and y 160.
            alternateEnergyY = IntNum.make(160);
            alternateEnergyX = IntNum.make(132);
            pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            alternateEnergyTypeRepl = new FString("com.google.appinventor.components.runtime.ImageSprite");
            myCanvasType = new FString("com.google.appinventor.components.runtime.Canvas");
            // The canvas is 270 high and fills its parent's width; the move procedures read these
            // dimensions back to keep sprites inside.
            fillParent = IntNum.make(-2);
            canvasHeight = IntNum.make(270);
            // 0xFF00FF00 (opaque green) kept as an unsigned two-word value
            int[] colorWords = new int[2];
            // Only the low word is set and colorWords[1] stays 0. The IntNum is therefore
            // 4278255360, the bit pattern of Color.GREEN read as a positive number instead of the
            // negative Java int.
            colorWords[0] = Color.GREEN;
            greenColor = IntNum.make(colorWords);
            backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            myCanvasTypeRepl = new FString("com.google.appinventor.components.runtime.Canvas");
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            timeRemainSymbol = (SimpleSymbol) new SimpleSymbol("timeRemain").readResolve();
            timerOnSymbol = (SimpleSymbol) new SimpleSymbol("timerOn").readResolve();
            thirtyInt = IntNum.make(30);
            startTimerSymbol = (SimpleSymbol) new SimpleSymbol("startTimer").readResolve();
            // The score join has two text arguments, the label prefix and the current Score. The
            // REPL copy repeats the same position.
            updateScoreJoinTypes = PairWithPosition.make(textTypeSymbol,
                    PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    581642),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    581635);
            updateScoreJoinTypesRepl = PairWithPosition.make(textTypeSymbol,
                    PairWithPosition.make(textTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    581642),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    581635);
            textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            scoreLabelSymbol = (SimpleSymbol) new SimpleSymbol("ScoreLabel").readResolve();
            updateScoreSymbol = (SimpleSymbol) new SimpleSymbol("UpdateScore").readResolve();
            // Types for the four arithmetic steps of MoveWaterBottle: difference and product for
            // X, then difference and product for Y. The Repl copies below repeat the same
            // positions for moveWaterBottleRepl.
            moveWaterBottleYProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    548876),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    548867);
            moveWaterBottleYDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    536588),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    536579);
            moveWaterBottleXProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    499724),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    499715);
            moveWaterBottleXDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    487436),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    487427);
            moveWaterBottleYProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    548876),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    548867);
            moveWaterBottleYDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    536588),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    536579);
            moveWaterBottleXProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    499724),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    499715);
            moveWaterBottleXDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    487436),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    487427);
            waterBottleSymbol = (SimpleSymbol) new SimpleSymbol("WaterBottle").readResolve();
            moveWaterBottleSymbol = (SimpleSymbol) new SimpleSymbol("MoveWaterBottle").readResolve();
            moveReusableBottleYProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    442380),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    442371);
            moveReusableBottleYDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    430092),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    430083);
            moveReusableBottleXProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    393228),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    393219);
            moveReusableBottleXDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    380940),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    380931);
            moveReusableBottleYProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    442380),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    442371);
            moveReusableBottleYDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    430092),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    430083);
            moveReusableBottleXProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    393228),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    393219);
            moveReusableBottleXDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    380940),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    380931);
            reusableBottleSymbol = (SimpleSymbol) new SimpleSymbol("ReusableBottle").readResolve();
            moveReusableBottleSymbol = (SimpleSymbol) new SimpleSymbol("MoveReusableBottle").readResolve();
            moveCflBulbYProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    335884),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    335875);
            moveCflBulbYDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    323596),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    323587);
            moveCflBulbXProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    286732),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    286723);
            moveCflBulbXDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    274444),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    274435);
            moveCflBulbYProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    335884),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    335875);
            moveCflBulbYDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    323596),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    323587);
            moveCflBulbXProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    286732),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    286723);
            moveCflBulbXDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    274444),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    274435);
            cflBulbSymbol = (SimpleSymbol) new SimpleSymbol("CFLbulb").readResolve();
            moveCflBulbSymbol = (SimpleSymbol) new SimpleSymbol("MoveCFLBulb").readResolve();
            moveAlternateEnergyYProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    229388),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    229379);
            moveAlternateEnergyYDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    217100),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    217091);
            moveAlternateEnergyXProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    180236),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    180227);
            moveAlternateEnergyXDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    167948),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    167939);
            moveAlternateEnergyYProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    229388),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    229379);
            moveAlternateEnergyYDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    217100),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    217091);
            moveAlternateEnergyXProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    180236),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    180227);
            moveAlternateEnergyXDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    167948),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    167939);
            alternateEnergySymbol = (SimpleSymbol) new SimpleSymbol("AlternateEnergy").readResolve();
            moveAlternateEnergySymbol = (SimpleSymbol) new SimpleSymbol("MoveAlternateEnergy").readResolve();
            zeroInt = IntNum.make(0);
            scoreSymbol = (SimpleSymbol) new SimpleSymbol("Score").readResolve();
            moveLightBulbYProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    114700),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    114691);
            moveLightBulbYDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    102412),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    102403);
            moveLightBulbXProductTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    65548),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    65539);
            moveLightBulbXDiffTypes = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    53260),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    53251);
            moveLightBulbYProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    114700),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    114691);
            moveLightBulbYDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    102412),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    102403);
            heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            ySymbol = (SimpleSymbol) new SimpleSymbol("Y").readResolve();
            moveLightBulbXProductTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    65548),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    65539);
            moveLightBulbXDiffTypesRepl = PairWithPosition.make(numberTypeSymbol,
                    PairWithPosition.make(numberTypeSymbol, LList.Empty,
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    53260),
                    "/tmp/1339968858344_0.8467829434793877-0/youngandroidproject/../src/valvadex/ai_exampleuser/SustainHudson/SustainableObjects.yail",
                    53251);
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            myCanvasSymbol = (SimpleSymbol) new SimpleSymbol("MyCanvas").readResolve();
            xSymbol = (SimpleSymbol) new SimpleSymbol("X").readResolve();
            lightBulbSymbol = (SimpleSymbol) new SimpleSymbol("LightBulb").readResolve();
            moveLightBulbSymbol = (SimpleSymbol) new SimpleSymbol("MoveLightBulb").readResolve();
            theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getSymbol = (SimpleSymbol) new SimpleSymbol("get").readResolve();
            showSymbol = (SimpleSymbol) new SimpleSymbol("show").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            makeTextSymbol = (SimpleSymbol) new SimpleSymbol("makeText").readResolve();
            // Toast is called reflectively here, so this class reference is what
            // Invoke.invokeStatic receives.
            toastClass = Toast.class;
            replSymbol = (SimpleSymbol) new SimpleSymbol("repl").readResolve();
            // The form's own name. It is used as the container of top-level components and as the
            // name of the form environment, and $define binds it to this instance so those
            // containers resolve to the form.
            formNameSymbol = (SimpleSymbol) new SimpleSymbol("SustainableObjects").readResolve();
            // ThreadLocation.getInstance gives a per-thread location for each marker symbol; a
            // value has to be bound there before processException reads it.
            loc$$Stopen$Mnbracket$St = ThreadLocation.getInstance(openBracketSymbol, null);
            loc$$Stblock$Mnid$Mnindicator$St = ThreadLocation.getInstance(blockIdIndicatorSymbol, null);
            loc$$Streturn$Mntag$Mnender$St = ThreadLocation.getInstance(returnTagEnderSymbol, null);
            loc$$Stfailure$St = ThreadLocation.getInstance(failureSymbol, null);
            loc$$Stresult$Mnindicator$St = ThreadLocation.getInstance(resultIndicatorSymbol, null);
            loc$$Stclose$Mnbracket$St = ThreadLocation.getInstance(closeBracketSymbol, null);
        } catch (Throwable thrown) {
            // rethrow$ rethrows the caught Throwable unchanged without a checked-exception
            // declaration. The throw keyword here is never reached because rethrow$ itself throws.
            throw rethrow$(thrown);
        }
    }

    /**
     * Declares the whole screen in one pass: runtime setup, environments, then globals, form
     * properties, and components with their handlers. Each item tests the runtime's REPL flag: in
     * REPL mode it is applied at once and any value is written to ctx's consumer; otherwise it is
     * queued for $define. On the queued path the component order matters, because $define creates
     * components in this order and looks each container up by name.
     */
    public final void run(CallContext ctx) throws Throwable {
        Consumer result = ctx.consumer;
        // require.find returns the runtime module instance. Running it as a Runnable executes the
        // runtime's module body, so its globals, including the REPL flag read below, are set up
        // before use. A result that is not Runnable is reported as WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment takes the form's name, and the global environment adds the suffix
        // -global-vars, giving SustainableObjects and SustainableObjects-global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formNameSymbol));
        FString globalEnvName = strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
        SustainableObjects = null;
        form$Mnname$Mnsymbol = formNameSymbol;
        // Each queue starts empty here, so $define sees only what this pass of run() adds.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // processException reads this repl binding. While it stays FALSE, handler errors on this
        // form take the RuntimeErrorAlert branch rather than the toast-and-print branch.
        addToFormEnvironment(replSymbol, Boolean.FALSE);
        Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnableAgain;
        try {
            runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
        }
        runtimeRunnableAgain.run();
        // In the REPL everything is applied at once; otherwise it is queued for $define
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In REPL mode a procedure value goes straight into the form's globals. On the queued
            // path MoveLightBulb is paired with moveLightBulbThunk, which $define calls to get the
            // value it stores.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(moveLightBulbSymbol, moveLightBulbReplProc), result);
        } else {
            addToGlobalVars(moveLightBulbSymbol, moveLightBulbThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Score starts at 0. Every Touched handler reads and rewrites this global, and
            // UpdateScore displays it.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol, zeroInt), result);
        } else {
            addToGlobalVars(scoreSymbol, scoreThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(moveAlternateEnergySymbol, moveAlternateEnergyReplProc), result);
        } else {
            addToGlobalVars(moveAlternateEnergySymbol, moveAlternateEnergyThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(moveCflBulbSymbol, moveCflBulbReplProc), result);
        } else {
            addToGlobalVars(moveCflBulbSymbol, moveCflBulbThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(moveReusableBottleSymbol, moveReusableBottleReplProc), result);
        } else {
            addToGlobalVars(moveReusableBottleSymbol, moveReusableBottleThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(moveWaterBottleSymbol, moveWaterBottleReplProc), result);
        } else {
            addToGlobalVars(moveWaterBottleSymbol, moveWaterBottleThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(updateScoreSymbol, updateScoreReplProc), result);
        } else {
            addToGlobalVars(updateScoreSymbol, updateScoreThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(startTimerSymbol, thirtyInt), result);
        } else {
            addToGlobalVars(startTimerSymbol, startTimerThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // timerOn starts TRUE, which lets Timer$Timer count down until it sets the flag to
            // FALSE at zero.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(timerOnSymbol, Boolean.TRUE), result);
        } else {
            addToGlobalVars(timerOnSymbol, timerOnThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // timeRemain starts at 30 and loses 1 per Timer tick, so a round lasts 30 ticks.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(timeRemainSymbol, thirtyInt), result);
        } else {
            addToGlobalVars(timeRemainSymbol, timeRemainThunk);
        }
        // Form properties are portrait orientation and the title. On the queued path they sit in a
        // Promise, and $define forces it after the globals are stored and before any component is
        // built.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formNameSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "Sustain Catcher", textTypeSymbol), result);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesInit));
        }
        MyCanvas = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // MyCanvas sits directly on the form, and each sprite below names MyCanvas as its
            // container. On the queued path MyCanvas must be declared before the sprites, or the
            // container lookup in $define finds no canvas.
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, myCanvasTypeRepl, myCanvasSymbol, myCanvasReplInit), result);
        } else {
            addToComponents(formNameSymbol, myCanvasType, myCanvasSymbol, myCanvasInit);
        }
        // Each sprite follows the same three steps: declare the component, bind its Touched
        // handler, then register the Touched event. dispatchEvent needs both the binding and the
        // registration to route a touch to the handler.
        AlternateEnergy = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(myCanvasSymbol, alternateEnergyTypeRepl, alternateEnergySymbol, alternateEnergyReplInit), result);
        } else {
            addToComponents(myCanvasSymbol, alternateEnergyType, alternateEnergySymbol, alternateEnergyInit);
        }
        // The handler is stored under its full event name so lookupHandler can find it from the
        // component and event strings.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(alternateEnergyTouchedSymbol, AlternateEnergy$Touched);
        } else {
            addToFormEnvironment(alternateEnergyTouchedSymbol, AlternateEnergy$Touched);
        }
        // In REPL mode the event is registered with the runtime's current form. On the queued path
        // the (component . event) pair waits for $define to register it on this form.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AlternateEnergy", "Touched");
        } else {
            addToEvents(alternateEnergySymbol, touchedSymbol);
        }
        CFLbulb = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(myCanvasSymbol, cflBulbTypeRepl, cflBulbSymbol, cflBulbReplInit), result);
        } else {
            addToComponents(myCanvasSymbol, cflBulbType, cflBulbSymbol, cflBulbInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(cflBulbTouchedSymbol, CFLbulb$Touched);
        } else {
            addToFormEnvironment(cflBulbTouchedSymbol, CFLbulb$Touched);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "CFLbulb",
                    "Touched");
        } else {
            addToEvents(cflBulbSymbol, touchedSymbol);
        }
        WaterBottle = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(myCanvasSymbol, waterBottleTypeRepl, waterBottleSymbol, waterBottleReplInit), result);
        } else {
            addToComponents(myCanvasSymbol, waterBottleType, waterBottleSymbol, waterBottleInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(waterBottleTouchedSymbol, WaterBottle$Touched);
        } else {
            addToFormEnvironment(waterBottleTouchedSymbol, WaterBottle$Touched);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "WaterBottle", "Touched");
        } else {
            addToEvents(waterBottleSymbol, touchedSymbol);
        }
        ReusableBottle = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(myCanvasSymbol, reusableBottleTypeRepl, reusableBottleSymbol, reusableBottleReplInit), result);
        } else {
            addToComponents(myCanvasSymbol, reusableBottleType, reusableBottleSymbol, reusableBottleInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(reusableBottleTouchedSymbol, ReusableBottle$Touched);
        } else {
            addToFormEnvironment(reusableBottleTouchedSymbol, ReusableBottle$Touched);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "ReusableBottle", "Touched");
        } else {
            addToEvents(reusableBottleSymbol, touchedSymbol);
        }
        LightBulb = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(myCanvasSymbol, lightBulbTypeRepl, lightBulbSymbol, lightBulbReplInit), result);
        } else {
            addToComponents(myCanvasSymbol, lightBulbType, lightBulbSymbol, lightBulbInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(lightBulbTouchedSymbol, LightBulb$Touched);
        } else {
            addToFormEnvironment(lightBulbTouchedSymbol, LightBulb$Touched);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "LightBulb",
                    "Touched");
        } else {
            addToEvents(lightBulbSymbol, touchedSymbol);
        }
        // The score label and the time label are attached to the form directly, after the canvas
        // in declaration order. Their init thunks set the starting texts Score: 0 and Time.
        ScoreLabel = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, scoreLabelTypeRepl, scoreLabelSymbol, scoreLabelReplInit), result);
        } else {
            addToComponents(formNameSymbol, scoreLabelType, scoreLabelSymbol, scoreLabelInit);
        }
        TimeRemaining = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, timeRemainingTypeRepl, timeRemainingSymbol, timeRemainingReplInit), result);
        } else {
            addToComponents(formNameSymbol, timeRemainingType, timeRemainingSymbol, timeRemainingInit);
        }
        HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // HorizontalArrangement1 is the container for Button1, HorizontalArrangement2 and
            // Button2 in that order, so the spacer arrangement sits between the two buttons.
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, horizontalArrangement1TypeRepl, horizontalArrangement1Symbol, horizontalArrangement1ReplInit), result);
        } else {
            addToComponents(formNameSymbol, horizontalArrangement1Type, horizontalArrangement1Symbol, horizontalArrangement1Init);
        }
        Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, button1TypeRepl, button1Symbol, button1ReplInit), result);
        } else {
            addToComponents(horizontalArrangement1Symbol, button1Type, button1Symbol, button1Init);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickSymbol, Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSymbol, Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
                    "Click");
        } else {
            addToEvents(button1Symbol, clickSymbol);
        }
        HorizontalArrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, horizontalArrangement2TypeRepl, horizontalArrangement2Symbol, horizontalArrangement2ReplInit), result);
        } else {
            addToComponents(horizontalArrangement1Symbol, horizontalArrangement2Type, horizontalArrangement2Symbol, horizontalArrangement2Init);
        }
        Button2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, button2TypeRepl, button2Symbol, button2ReplInit), result);
        } else {
            addToComponents(horizontalArrangement1Symbol, button2Type, button2Symbol, button2Init);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button2ClickSymbol, Button2$Click);
        } else {
            addToFormEnvironment(button2ClickSymbol, Button2$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2",
                    "Click");
        } else {
            addToEvents(button2Symbol, clickSymbol);
        }
        LightBulbTimer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Five sprite clocks follow. Each has an init thunk that sets its TimerInterval and a
            // Timer handler that moves one sprite.
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, lightBulbTimerTypeRepl, lightBulbTimerSymbol, lightBulbTimerReplInit), result);
        } else {
            addToComponents(formNameSymbol, lightBulbTimerType, lightBulbTimerSymbol, lightBulbTimerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(lightBulbTimerTimerSymbol, LightBulbTimer$Timer);
        } else {
            addToFormEnvironment(lightBulbTimerTimerSymbol, LightBulbTimer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "LightBulbTimer", "Timer");
        } else {
            addToEvents(lightBulbTimerSymbol, timerSymbol);
        }
        AlternateEnergyTimer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, alternateEnergyTimerTypeRepl, alternateEnergyTimerSymbol, alternateEnergyTimerReplInit), result);
        } else {
            addToComponents(formNameSymbol, alternateEnergyTimerType, alternateEnergyTimerSymbol, alternateEnergyTimerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(alternateEnergyTimerTimerSymbol, AlternateEnergyTimer$Timer);
        } else {
            addToFormEnvironment(alternateEnergyTimerTimerSymbol, AlternateEnergyTimer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "AlternateEnergyTimer", "Timer");
        } else {
            addToEvents(alternateEnergyTimerSymbol, timerSymbol);
        }
        CFLBulbTimer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, cflBulbTimerTypeRepl, cflBulbTimerSymbol, cflBulbTimerReplInit), result);
        } else {
            addToComponents(formNameSymbol, cflBulbTimerType, cflBulbTimerSymbol, cflBulbTimerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(cflBulbTimerTimerSymbol, CFLBulbTimer$Timer);
        } else {
            addToFormEnvironment(cflBulbTimerTimerSymbol, CFLBulbTimer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "CFLBulbTimer", "Timer");
        } else {
            addToEvents(cflBulbTimerSymbol, timerSymbol);
        }
        WaterBottleTimer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, waterBottleTimerTypeRepl, waterBottleTimerSymbol, waterBottleTimerReplInit), result);
        } else {
            addToComponents(formNameSymbol, waterBottleTimerType, waterBottleTimerSymbol, waterBottleTimerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(waterBottleTimerTimerSymbol, WaterBottleTimer$Timer);
        } else {
            addToFormEnvironment(waterBottleTimerTimerSymbol, WaterBottleTimer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "WaterBottleTimer", "Timer");
        } else {
            addToEvents(waterBottleTimerSymbol, timerSymbol);
        }
        ReusableBottleTimer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, reusableBottleTimerTypeRepl, reusableBottleTimerSymbol, reusableBottleTimerReplInit), result);
        } else {
            addToComponents(formNameSymbol, reusableBottleTimerType, reusableBottleTimerSymbol, reusableBottleTimerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(reusableBottleTimerTimerSymbol, ReusableBottleTimer$Timer);
        } else {
            addToFormEnvironment(reusableBottleTimerTimerSymbol, ReusableBottleTimer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "ReusableBottleTimer", "Timer");
        } else {
            addToEvents(reusableBottleTimerSymbol, timerSymbol);
        }
        Timer = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The countdown clock is declared with Boolean.FALSE where an init thunk would go.
            // $define checks for FALSE and skips the call, so no property of this Clock is set
            // here.
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, timerTypeRepl, timerSymbol, Boolean.FALSE), result);
        } else {
            addToComponents(formNameSymbol, timerType, timerSymbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(timerTimerSymbol, Timer$Timer);
        } else {
            addToFormEnvironment(timerTimerSymbol, Timer$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Timer",
                    "Timer");
        } else {
            // The component and its event share the name Timer, so the handler symbol is
            // Timer$Timer.
            addToEvents(timerSymbol, timerSymbol);
        }
        // Called once every declaration is either queued or applied to the live form.
        runtime.initRuntime();
    }

    /**
     * Hands out the static moveLightBulbProc, which is null until the first constructor call
     * assigns it.
     */
    static Procedure moveLightBulbProcedure() {
        return moveLightBulbProc;
    }

    // Moves the light bulb to a random spot inside the canvas
    static Object moveLightBulb() throws Throwable {
        // X is a random fraction times (canvas width − sprite width), so the sprite's left edge
        // lands where the whole sprite still fits across. With canvas width 320, sprite width 50
        // and a fraction of 0.5, the new X is 0.5 × 270 = 135. If the sprite were wider than the
        // canvas, the difference would go negative and X would fall left of 0.
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(lightBulbSymbol, widthSymbol)), moveLightBulbXDiffTypes, "\u2212")),
                moveLightBulbXProductTypes, "\u00d7"), numberTypeSymbol);
        // Y draws its own random fraction and uses the heights. A canvas of 270, a sprite of 60
        // and a fraction of 0.25 give 0.25 × 210 = 52.5. The value of this second property set is
        // the procedure's result.
        return runtime.setAndCoerceProperty$Ex(lightBulbSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(lightBulbSymbol, heightSymbol)), moveLightBulbYDiffTypes, "\u2212")),
                moveLightBulbYProductTypes, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Applies the same placement rule as moveLightBulb; only the type lists differ, being the Repl
     * copies.
     */
    static Object moveLightBulbRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(lightBulbSymbol, widthSymbol)), moveLightBulbXDiffTypesRepl, "\u2212")),
                moveLightBulbXProductTypesRepl, "\u00d7"), numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(lightBulbSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(lightBulbSymbol, heightSymbol)), moveLightBulbYDiffTypesRepl, "\u2212")),
                moveLightBulbYProductTypesRepl, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Queued value of the Score global, matching the 0 bound directly in REPL mode.
     */
    static IntNum initialScore() {
        return zeroInt;
    }

    /**
     * Hands out moveAlternateEnergyProc, which is null until the constructor has run.
     */
    static Procedure moveAlternateEnergyProcedure() {
        return moveAlternateEnergyProc;
    }

    static Object moveAlternateEnergy() throws Throwable {
        // X range for the wind turbine is canvas width minus sprite width. With a canvas of 300, a
        // sprite of 80 and a fraction of 0.1, X becomes 0.1 × 220 = 22.
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(alternateEnergySymbol, widthSymbol)), moveAlternateEnergyXDiffTypes, "\u2212")),
                moveAlternateEnergyXProductTypes, "\u00d7"), numberTypeSymbol);
        // Y uses a fresh fraction and the heights. A canvas of 270, a sprite of 70 and a fraction
        // of 0.9 give 0.9 × 200 = 180, and this last set is the result.
        return runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(alternateEnergySymbol, heightSymbol)), moveAlternateEnergyYDiffTypes, "\u2212")),
                moveAlternateEnergyYProductTypes, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Applies the same placement rule as moveAlternateEnergy, using the Repl type lists.
     */
    static Object moveAlternateEnergyRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(alternateEnergySymbol, widthSymbol)), moveAlternateEnergyXDiffTypesRepl, "\u2212")),
                moveAlternateEnergyXProductTypesRepl, "\u00d7"), numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(alternateEnergySymbol, heightSymbol)), moveAlternateEnergyYDiffTypesRepl, "\u2212")),
                moveAlternateEnergyYProductTypesRepl, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Hands out moveCflBulbProc, which is null until the constructor has run.
     */
    static Procedure moveCflBulbProcedure() {
        return moveCflBulbProc;
    }

    static Object moveCflBulb() throws Throwable {
        // X for the CFL bulb: with a canvas of 320, a sprite of 40 and a fraction of 0.75, X
        // becomes 0.75 × 280 = 210, keeping the bulb's right edge inside the canvas.
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(cflBulbSymbol, widthSymbol)), moveCflBulbXDiffTypes, "\u2212")),
                moveCflBulbXProductTypes, "\u00d7"), numberTypeSymbol);
        // Y for the CFL bulb: a canvas of 270, a sprite of 30 and a fraction of 0.5 give 0.5 × 240
        // = 120. The second set's value is returned.
        return runtime.setAndCoerceProperty$Ex(cflBulbSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(cflBulbSymbol, heightSymbol)), moveCflBulbYDiffTypes, "\u2212")),
                moveCflBulbYProductTypes, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Applies the same placement rule as moveCflBulb, using the Repl type lists.
     */
    static Object moveCflBulbRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(cflBulbSymbol, widthSymbol)), moveCflBulbXDiffTypesRepl, "\u2212")),
                moveCflBulbXProductTypesRepl, "\u00d7"), numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(cflBulbSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(cflBulbSymbol, heightSymbol)), moveCflBulbYDiffTypesRepl, "\u2212")),
                moveCflBulbYProductTypesRepl, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Hands out moveReusableBottleProc, which is null until the constructor has run.
     */
    static Procedure moveReusableBottleProcedure() {
        return moveReusableBottleProc;
    }

    static Object moveReusableBottle() throws Throwable {
        // X for the reusable bottle: with a canvas of 300, a sprite of 60 and a fraction of 0.2, X
        // becomes 0.2 × 240 = 48.
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(reusableBottleSymbol, widthSymbol)), moveReusableBottleXDiffTypes, "\u2212")),
                moveReusableBottleXProductTypes, "\u00d7"), numberTypeSymbol);
        // Y for the reusable bottle: a canvas of 270, a sprite of 90 and a fraction of 0.4 give
        // 0.4 × 180 = 72. The second set's value is returned.
        return runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(reusableBottleSymbol, heightSymbol)), moveReusableBottleYDiffTypes, "\u2212")),
                moveReusableBottleYProductTypes, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Applies the same placement rule as moveReusableBottle, using the Repl type lists.
     */
    static Object moveReusableBottleRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(reusableBottleSymbol, widthSymbol)), moveReusableBottleXDiffTypesRepl, "\u2212")),
                moveReusableBottleXProductTypesRepl, "\u00d7"), numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(reusableBottleSymbol, heightSymbol)), moveReusableBottleYDiffTypesRepl, "\u2212")),
                moveReusableBottleYProductTypesRepl, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Hands out moveWaterBottleProc, which is null until the constructor has run.
     */
    static Procedure moveWaterBottleProcedure() {
        return moveWaterBottleProc;
    }

    static Object moveWaterBottle() throws Throwable {
        // X for the water bottle: with a canvas of 320, a sprite of 64 and a fraction of 0.25, X
        // becomes 0.25 × 256 = 64.
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(waterBottleSymbol, widthSymbol)), moveWaterBottleXDiffTypes, "\u2212")),
                moveWaterBottleXProductTypes, "\u00d7"), numberTypeSymbol);
        // Y for the water bottle: a canvas of 270, a sprite of 70 and a fraction of 0.6 give 0.6 ×
        // 200 = 120. The second set's value is returned.
        return runtime.setAndCoerceProperty$Ex(waterBottleSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(waterBottleSymbol, heightSymbol)), moveWaterBottleYDiffTypes, "\u2212")),
                moveWaterBottleYProductTypes, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Applies the same placement rule as moveWaterBottle, using the Repl type lists.
     */
    static Object moveWaterBottleRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, xSymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, widthSymbol), runtime.getProperty$1(waterBottleSymbol, widthSymbol)), moveWaterBottleXDiffTypesRepl, "\u2212")),
                moveWaterBottleXProductTypesRepl, "\u00d7"), numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(waterBottleSymbol, ySymbol,
                runtime.callYailPrimitive(MultiplyOp.$St,
                LList.list2(runtime.callYailPrimitive(runtime.random$Mnfraction, LList.Empty, LList.Empty,
                "random fraction"),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.getProperty$1(myCanvasSymbol, heightSymbol), runtime.getProperty$1(waterBottleSymbol, heightSymbol)), moveWaterBottleYDiffTypesRepl, "\u2212")),
                moveWaterBottleYProductTypesRepl, "\u00d7"), numberTypeSymbol);
    }

    /**
     * Hands out updateScoreProc, which is null until the constructor has run.
     */
    static Procedure updateScoreProcedure() {
        return updateScoreProc;
    }

    static Object updateScore() throws Throwable {
        // Rebuilds the whole label text from the Score global, so Score 60 gives Score: 60. If
        // Score were unbound, the lookup would fall back to the runtime's null value.
        return runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textSymbol,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Score: ",
                runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), updateScoreJoinTypes,
                "join"), textTypeSymbol);
    }

    /**
     * Builds the same label text as updateScore, using the Repl type list.
     */
    static Object updateScoreRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textSymbol,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("Score: ",
                runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), updateScoreJoinTypesRepl,
                "join"), textTypeSymbol);
    }

    /**
     * Queued value of startTimer, the same 30 that REPL mode binds directly.
     */
    static IntNum initialStartTimer() {
        return thirtyInt;
    }

    /**
     * Queued starting value of timeRemain, the same 30 that REPL mode binds directly.
     */
    static IntNum initialTimeRemain() {
        return thirtyInt;
    }

    /**
     * Runs on the queued path when $define forces the Promise from run(). It sets the same two
     * properties as the REPL branch, orientation first and title last, and returns the title set's
     * value.
     */
    static Object initFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formNameSymbol, screenOrientationSymbol, "portrait", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "Sustain Catcher", textTypeSymbol);
    }

    /**
     * Canvas look: green background, height 270 and fill-parent width. Those width and height
     * values are what the move procedures read to keep sprites inside.
     */
    static Object initMyCanvasRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(myCanvasSymbol, backgroundColorSymbol, greenColor, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(myCanvasSymbol, heightSymbol, canvasHeight, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(myCanvasSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Queued counterpart of initMyCanvasRepl, run by the init pass in $define once every component
     * has been constructed.
     */
    static Object initMyCanvas() throws Throwable {
        runtime.setAndCoerceProperty$Ex(myCanvasSymbol, backgroundColorSymbol, greenColor, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(myCanvasSymbol, heightSymbol, canvasHeight, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(myCanvasSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Shows the wind turbine picture at x 132, y 160 until its clock or a touch first moves it.
     */
    static Object initAlternateEnergyRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, pictureSymbol, "Wind_turbine.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, xSymbol, alternateEnergyX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, ySymbol, alternateEnergyY, numberTypeSymbol);
    }

    static Object initAlternateEnergy() throws Throwable {
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, pictureSymbol, "Wind_turbine.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, xSymbol, alternateEnergyX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(alternateEnergySymbol, ySymbol, alternateEnergyY, numberTypeSymbol);
    }

    /**
     * Rewards a touch on the wind turbine: x and y go through sanitizeComponentData but are not
     * used further, and Score gains 20. UpdateScore then redraws the label and MoveAlternateEnergy
     * relocates the sprite, in that order, so the label shows the new total; Score 30 becomes 50
     * and the label reads Score: 50. Both procedures are fetched from the globals by name, so
     * whatever value those names hold at the time is what runs.
     */
    public Object AlternateEnergy$Touched(Object x, Object y) throws Throwable {
        runtime.sanitizeComponentData(x);
        runtime.sanitizeComponentData(y);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                twentyInt), alternateEnergyRewardTypes, "+"));
        Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveAlternateEnergySymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * The CFL bulb starts near the top-left corner, at x 10 and y 8.
     */
    static Object initCflBulbRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, pictureSymbol, "250px-Compact_fluorescent_transpa.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, xSymbol, tenInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(cflBulbSymbol, ySymbol, cflBulbY, numberTypeSymbol);
    }

    static Object initCflBulb() throws Throwable {
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, pictureSymbol, "250px-Compact_fluorescent_transpa.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(cflBulbSymbol, xSymbol, tenInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(cflBulbSymbol, ySymbol, cflBulbY, numberTypeSymbol);
    }

    /**
     * Rewards a touch on the CFL bulb with +20 in the same steps as AlternateEnergy$Touched, then
     * moves the bulb. From a Score of −10 the total becomes 10 and the label reads Score: 10.
     */
    public Object CFLbulb$Touched(Object x, Object y) throws Throwable {
        runtime.sanitizeComponentData(x);
        runtime.sanitizeComponentData(y);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                twentyInt), cflBulbRewardTypes, "+"));
        Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveCflBulbSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * The water bottle starts at x 51 and y 196, low on the 270-high canvas.
     */
    static Object initWaterBottleRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, pictureSymbol, "9737361211994604253.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, xSymbol, waterBottleX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(waterBottleSymbol, ySymbol, waterBottleY, numberTypeSymbol);
    }

    static Object initWaterBottle() throws Throwable {
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, pictureSymbol, "9737361211994604253.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(waterBottleSymbol, xSymbol, waterBottleX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(waterBottleSymbol, ySymbol, waterBottleY, numberTypeSymbol);
    }

    /**
     * Penalises a touch on the water bottle by subtracting 10, then redraws the label and moves
     * the bottle. No lower limit is applied, so a Score of 5 becomes −5 and the label reads Score:
     * -5.
     */
    public Object WaterBottle$Touched(Object x, Object y) throws Throwable {
        runtime.sanitizeComponentData(x);
        runtime.sanitizeComponentData(y);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                tenInt), waterBottlePenaltyTypes, "\u2212"));
        Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveWaterBottleSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * The reusable bottle starts at x 228 and y 149.
     */
    static Object initReusableBottleRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, pictureSymbol, "WaterBottle.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, xSymbol, reusableBottleX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, ySymbol, reusableBottleY, numberTypeSymbol);
    }

    static Object initReusableBottle() throws Throwable {
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, pictureSymbol, "WaterBottle.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, xSymbol, reusableBottleX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(reusableBottleSymbol, ySymbol, reusableBottleY, numberTypeSymbol);
    }

    /**
     * Rewards a touch on the reusable bottle with +20, then redraws the label and calls
     * MoveReusableBottle, whose result is returned. A Score of 0 becomes 20.
     */
    public Object ReusableBottle$Touched(Object x, Object y) throws Throwable {
        runtime.sanitizeComponentData(x);
        runtime.sanitizeComponentData(y);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                twentyInt), reusableBottleRewardTypes, "+"));
        Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveReusableBottleSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * The incandescent bulb starts at x 145 and y 37.
     */
    static Object initLightBulbRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, pictureSymbol, "Incandescent_Light_Bulb.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, xSymbol, lightBulbX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(lightBulbSymbol, ySymbol, lightBulbY, numberTypeSymbol);
    }

    static Object initLightBulb() throws Throwable {
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, pictureSymbol, "Incandescent_Light_Bulb.png", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(lightBulbSymbol, xSymbol, lightBulbX, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(lightBulbSymbol, ySymbol, lightBulbY, numberTypeSymbol);
    }

    /**
     * Penalises a touch on the incandescent bulb by subtracting 10, then redraws the label and
     * moves the bulb. Two touches in a row from 0 leave Score at −20.
     */
    public Object LightBulb$Touched(Object x, Object y) throws Throwable {
        runtime.sanitizeComponentData(x);
        runtime.sanitizeComponentData(y);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                tenInt), lightBulbPenaltyTypes, "\u2212"));
        Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveLightBulbSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Bold text at font size 15 starting at Score: 0, which matches the starting Score so the
     * label is correct before the first touch. It has alignment 1 and fill-parent width.
     */
    static Object initScoreLabelRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, fontSizeSymbol, scoreFontSize, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textSymbol, "Score: 0", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textAlignmentSymbol, oneInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initScoreLabel() throws Throwable {
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, fontSizeSymbol, scoreFontSize, numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textSymbol, "Score: 0", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, textAlignmentSymbol, oneInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(scoreLabelSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * TimeRemaining shows Time until the first Timer tick replaces it with the number 29.
     */
    static Object initTimeRemainingRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textSymbol, "Time", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textAlignmentSymbol, oneInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initTimeRemaining() throws Throwable {
        runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textSymbol, "Time", textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textAlignmentSymbol, oneInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Stretches the button row across the full width of the screen.
     */
    static Object initHorizontalArrangement1Repl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initHorizontalArrangement1() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Button1 shows an image rather than text and fills its share of the row.
     */
    static Object initButton1Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Symbol, imageSymbol, "Crystal_Clear_action_apply.png", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initButton1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Symbol, imageSymbol, "Crystal_Clear_action_apply.png", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Opens the screen named Screen1 through the runtime's open another screen primitive; the name
     * has to match a screen in the app.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openMainScreenTypes,
                "open another screen");
    }

    /**
     * A spacer 10 high and full width, placed between the two buttons in the row.
     */
    static Object initHorizontalArrangement2Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, tenInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initHorizontalArrangement2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, tenInt, numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Button2 shows an info image and fills its share of the row.
     */
    static Object initButton2Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button2Symbol, imageSymbol, "Crystal_Clear_action_info.png", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(button2Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    static Object initButton2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button2Symbol, imageSymbol, "Crystal_Clear_action_info.png", textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(button2Symbol, widthSymbol, fillParent, numberTypeSymbol);
    }

    /**
     * Opens the screen named SustainableObjectsHelp through the same primitive as Button1$Click.
     */
    public Object Button2$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("SustainableObjectsHelp"), openHelpScreenTypes,
                "open another screen");
    }

    /**
     * Sets the light bulb clock to tick every 200 ms.
     */
    static Object initLightBulbTimerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lightBulbTimerSymbol, timerIntervalSymbol, lightBulbTimerInterval, numberTypeSymbol);
    }

    static Object initLightBulbTimer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(lightBulbTimerSymbol, timerIntervalSymbol, lightBulbTimerInterval, numberTypeSymbol);
    }

    /**
     * Each LightBulbTimer tick calls MoveLightBulb through its global, so at 200 ms the bulb jumps
     * about five times a second; a touch also moves it, independently of the clock.
     */
    public Object LightBulbTimer$Timer() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveLightBulbSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Sets the wind turbine clock to tick every 300 ms.
     */
    static Object initAlternateEnergyTimerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(alternateEnergyTimerSymbol, timerIntervalSymbol, alternateEnergyTimerInterval, numberTypeSymbol);
    }

    static Object initAlternateEnergyTimer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(alternateEnergyTimerSymbol, timerIntervalSymbol, alternateEnergyTimerInterval, numberTypeSymbol);
    }

    /**
     * Each tick calls MoveAlternateEnergy through its global, about 3.3 moves a second at 300 ms.
     */
    public Object AlternateEnergyTimer$Timer() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveAlternateEnergySymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Sets the CFL bulb clock to tick every 400 ms.
     */
    static Object initCflBulbTimerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(cflBulbTimerSymbol, timerIntervalSymbol, cflBulbTimerInterval, numberTypeSymbol);
    }

    static Object initCflBulbTimer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(cflBulbTimerSymbol, timerIntervalSymbol, cflBulbTimerInterval, numberTypeSymbol);
    }

    /**
     * Each tick calls MoveCFLBulb through its global, 2.5 moves a second at 400 ms.
     */
    public Object CFLBulbTimer$Timer() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveCflBulbSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Sets the water bottle clock to tick every 600 ms.
     */
    static Object initWaterBottleTimerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(waterBottleTimerSymbol, timerIntervalSymbol, waterBottleTimerInterval, numberTypeSymbol);
    }

    static Object initWaterBottleTimer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(waterBottleTimerSymbol, timerIntervalSymbol, waterBottleTimerInterval, numberTypeSymbol);
    }

    /**
     * Each tick calls MoveWaterBottle through its global, about 1.7 moves a second at 600 ms, the
     * slowest of the five sprites.
     */
    public Object WaterBottleTimer$Timer() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveWaterBottleSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Sets the reusable bottle clock to tick every 500 ms.
     */
    static Object initReusableBottleTimerRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(reusableBottleTimerSymbol, timerIntervalSymbol, reusableBottleTimerInterval, numberTypeSymbol);
    }

    static Object initReusableBottleTimer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(reusableBottleTimerSymbol, timerIntervalSymbol, reusableBottleTimerInterval, numberTypeSymbol);
    }

    /**
     * Each tick calls MoveReusableBottle through its global, 2 moves a second at 500 ms.
     */
    public Object ReusableBottleTimer$Timer() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(moveReusableBottleSymbol,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    // Counts the remaining time down and, once it has run out, checks the score for an award screen
    public Object Timer$Timer() throws Throwable {
        runtime.setThisForm();
        Object outcome;
        // The whole countdown runs only while timerOn is not FALSE. Once it has been set FALSE at
        // zero, every later tick returns Values.empty without touching anything.
        if (runtime.lookupGlobalVarInCurrentFormEnvironment(timerOnSymbol, runtime.$Stthe$Mnnull$Mnvalue$St) != Boolean.FALSE) {
            // timeRemain drops by 1 per tick, so 30 becomes 29 on the first tick and 0 on the
            // thirtieth.
            runtime.addGlobalVarToCurrentFormEnvironment(timeRemainSymbol,
                    runtime.callYailPrimitive(AddOp.$Mn,
                    LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(timeRemainSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                    oneInt), timeRemainSubtractTypes, "\u2212"));
            // The number is coerced to text for the label, which reads 29 after the first tick.
            runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textSymbol,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(timeRemainSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), textTypeSymbol);
            // At exactly 0 the label changes to Out of Time! and timerOn turns FALSE, making this
            // the last tick that does anything. Stepping down by 1 from 30 passes through 0, so
            // the equality test is reached.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                    LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(timeRemainSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                    zeroInt), timeUpEqualTypes, "=") != Boolean.FALSE) {
                runtime.setAndCoerceProperty$Ex(timeRemainingSymbol, textSymbol, "Out of Time!", textTypeSymbol);
                runtime.addGlobalVarToCurrentFormEnvironment(timerOnSymbol, Boolean.FALSE);
            }
            // The award checks key on the label text this same tick has just set. Because timerOn
            // is already FALSE, later ticks skip the whole block, so the checks run only once per
            // round.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                    LList.list2(runtime.getProperty$1(timeRemainingSymbol, textSymbol), "Out of Time!"), outOfTimeEqualTypes, "=") != Boolean.FALSE) {
                if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol,
                        runtime.$Stthe$Mnnull$Mnvalue$St),
                        runtime.callYailPrimitive(Scheme.numGrt, LList.list2(zeroInt, tenInt), beginnerCompareTypes, ">")), beginnerEqualTypes, "=")
                        != Boolean.FALSE) {
                    runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("GreenLeafAwardBeginner"),
                            openBeginnerAwardTypes, "open another screen");
                }
                if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol,
                        runtime.$Stthe$Mnnull$Mnvalue$St),
                        runtime.callYailPrimitive(Scheme.numGrt, LList.list2(elevenInt, eightyInt), intermediateCompareTypes, ">")), intermediateEqualTypes,
                        "=") != Boolean.FALSE) {
                    runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,
                            LList.list1("GreenLeafAwardIntermediate"), openIntermediateAwardTypes, "open another screen");
                }
                outcome = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol,
                        runtime.$Stthe$Mnnull$Mnvalue$St),
                        runtime.callYailPrimitive(Scheme.numGEq, LList.list2(eightyOneInt, hundredInt), guruCompareTypes, ">=")), guruEqualTypes,
                        "=") != Boolean.FALSE
                        ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("GreenLeafAwardGuru"),
                        openGuruAwardTypes, "open another screen") : Values.empty;
            } else {
                outcome = Values.empty;
            }
        } else {
            outcome = Values.empty;
        }
        // Values.empty is the no-value result for ticks with nothing to report; otherwise the
        // value of the last screen-open branch is returned.
        return outcome;
    }

    /**
     * Logging sink for the form's messages. Its body is empty, so the strings the callers format
     * for it go nowhere.
     */
    public void androidLogForm(Object message) {}

    /**
     * Binds name in the form environment, where a later put under the same name replaces the
     * earlier value. The log message is formatted even though androidLogForm discards it.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    // Falls back to the default when there is no environment or the name is unbound
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        // form$Mnenvironment is null until run() creates it, so a lookup before then returns the
        // default instead of failing. For example, lookupHandler on an unbound event name gets
        // FALSE through the one-argument overload.
        return form$Mnenvironment == null || !form$Mnenvironment.isBound(name) ? default$Mnvalue : form$Mnenvironment.get(name);
    }

    /**
     * Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null check, so run()
     * must have created the environment first; dispatchEvent calls it for each event.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Called by $define with each evaluated global value, and replaces any earlier value under the
     * same name.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Prepends a (component . event) pair. $define walks the list without reversing it, so events
     * are registered in the reverse of declaration order, Timer before ReusableBottleTimer.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * Queues a four-element list in the fixed order container, class name, component name, init
     * thunk. $define reads the parts back by position with car, cadr, caddr and cadddr, so this
     * order has to stay as it is.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Queues a (name thunk) pair; $define reverses the list and calls each thunk to get the value
     * stored under its name.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a thunk or Promise that $define forces in declaration order, after the globals and
     * before any component is created.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Reports an error from a handler or from setup. With a repl binding other than FALSE, it
     * shows a toast of the exception message when toastAllowed permits, and prints a bracketed
     * message built from the runtime markers. Otherwise it raises a RuntimeErrorAlert titled with
     * the YailRuntimeError type, or Runtime Error, with an End Application button. Any Throwable
     * from the reporting itself leaves through rethrow$.
     */
    public void processException(Object ex) {
        try {
            // The one-argument lookup returns FALSE for an unbound name, so a form with no repl
            // binding also takes the alert branch.
            if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // Toast.makeText is called reflectively with this form, the exception's
                    // getMessage text and 5, and show is then invoked on the returned toast.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass,
                            makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol)), 5}),
                            showSymbol));
                    // Nine pieces are joined in order: open bracket marker, Problem, block id
                    // marker, 0, return tag marker, failure marker, result marker, the exception
                    // message, and the close bracket marker.
                    Object[] messageParts = new Object[9];
                    Object openBracket;
                    try {
                        // If a marker location has no value, the exception is given a source line
                        // and column and rethrown, and the outer catch passes it on unchanged.
                        openBracket = loc$$Stopen$Mnbracket$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 381, 33);
                        throw e;
                    }
                    messageParts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, getSymbol));
                    messageParts[1] = "Problem";
                    Object blockIdIndicator;
                    try {
                        blockIdIndicator = loc$$Stblock$Mnid$Mnindicator$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 383, 33);
                        throw e;
                    }
                    messageParts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, getSymbol));
                    messageParts[3] = "0";
                    Object returnTagEnder;
                    try {
                        returnTagEnder = loc$$Streturn$Mntag$Mnender$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 385, 33);
                        throw e;
                    }
                    messageParts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, getSymbol));
                    Object failure;
                    try {
                        failure = loc$$Stfailure$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 386, 33);
                        throw e;
                    }
                    messageParts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, getSymbol));
                    Object resultIndicator;
                    try {
                        resultIndicator = loc$$Stresult$Mnindicator$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 387, 33);
                        throw e;
                    }
                    messageParts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, getSymbol));
                    messageParts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                    Object closeBracket;
                    try {
                        closeBracket = loc$$Stclose$Mnbracket$St.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime2527923369662515833.scm", 389, 33);
                        throw e;
                    }
                    messageParts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, getSymbol));
                    // The joined string goes to the current output port, and forceOutput flushes
                    // it so the message is written out at once.
                    ports.display(strings.stringAppend(messageParts));
                    ports.forceOutput();
                }
            } else {
                // getMessage is called by name on the exception, and a null message becomes a null
                // alert text rather than the string null.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                        "End Application");
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Routes one delegated event to its handler and reports whether it ran. If the component name
     * is unbound in the form environment, the registration is dropped and false returned. If the
     * name is bound to a different object than componentObject, the result is false. Otherwise the
     * handler runs with args: true on success, false after processException reports a Throwable.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        // An unbound name means this form has no such component, so the delegation is removed to
        // stop further events for that component and event.
        if (isBoundInFormEnvironment(registeredSymbol)) {
            // Identity comparison: the bound component must be the very object that raised the
            // event, not just one with the same name.
            if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // args becomes a Scheme list that is spread as separate arguments, so a
                    // Touched event carrying x and y calls the handler with two arguments. If
                    // lookupHandler returned FALSE, applying it throws, and the catch below
                    // reports that.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    // processException can itself throw; in that case the Throwable leaves
                    // dispatchEvent instead of false being returned.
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
     * Builds the full event name with EventDispatcher.makeFullEventName, turns it into a symbol
     * and looks it up, giving FALSE when unbound. For LightBulb and Touched it finds the handler
     * run() bound under LightBulb$Touched. Null names are passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen in a fixed sequence: run(), bind the form under its own name, register
     * events, evaluate globals, force property promises, create components, run their init thunks,
     * then call callInitialize on each. An Exception from run() is reported and building goes on
     * with whatever was queued. A YailRuntimeError in the later phases is reported and ends the
     * remaining phases, while other Throwables propagate.
     */
    public void $define() throws Throwable {
        // Makes Scheme the default language before run() evaluates anything.
        Language.setDefaults(Scheme.getInstance());
        try {
            run();
        } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        // Set only after run() has finished, so the static field points at a fully declared
        // screen.
        SustainableObjects = this;
        // Binding the form under its own name lets component descriptors whose container is the
        // form resolve to this instance during creation.
        addToFormEnvironment(formNameSymbol, this);
        Pair eventPair;
        // Event pairs are registered in list order, newest declaration first, with each car and
        // cdr turned into a string for EventDispatcher.
        for (Object o = events$Mnto$Mnregister; o != LList.Empty; o = eventPair.getCdr()) {
            try {
                eventPair = (Pair) o;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, o);
            }
            Object event$Mninfo = eventPair.getCar();
            Object componentNameObject = lists.car.apply1(event$Mninfo);
            String componentName = componentNameObject == null ? null : componentNameObject.toString();
            Object eventNameObject = lists.cdr.apply1(event$Mninfo);
            EventDispatcher.registerEventForDelegation(this, componentName, eventNameObject == null ? null : eventNameObject.toString());
        }
        try {
            // The null-value global is queued now, so after the reversal below it is the last one
            // evaluated, taking the value nullValueThunk produces.
            addToGlobalVars(theNullValueSymbol, nullValueThunk);
            // Reversal restores declaration order, so globals are evaluated from MoveLightBulb
            // through timeRemain, then the null value.
            LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
            Pair varValPair;
            for (Object o = var$Mnval$Mnpairs; o != LList.Empty; o = varValPair.getCdr()) {
                try {
                    varValPair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                Object var$Mnval = varValPair.getCar();
                Object var = lists.car.apply1(var$Mnval);
                Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                Symbol symbol;
                try {
                    symbol = (Symbol) var;
                } catch (ClassCastException e) {
                    // A name that is not a Symbol stops this phase with WrongType.
                    throw new WrongType(e, "add-to-global-var-environment", 0, var);
                }
                // Each thunk is called with no arguments and its result stored, so the global
                // environment holds values rather than thunks.
                addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(val$Mnthunk));
            }
            Pair thunkPair;
            for (Object o = lists.reverse(form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = thunkPair.getCdr()) {
                try {
                    thunkPair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                // misc.force evaluates the Promise made in run(), which here runs
                // initFormProperties, before any component exists.
                misc.force(thunkPair.getCar());
            }
            // One reversed list drives three passes: every component is constructed before any
            // init thunk runs, and every init thunk has run before any callInitialize.
            LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
            Pair createPair;
            for (Object o = component$Mndescriptors; o != LList.Empty; o = createPair.getCdr()) {
                try {
                    createPair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                Object component$Mninfo = createPair.getCar();
                Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                lists.cadddr.apply1(component$Mninfo);
                Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                Object containerName = lists.car.apply1(component$Mninfo);
                Symbol symbol;
                try {
                    symbol = (Symbol) containerName;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                }
                // The container is looked up by symbol: the form itself for top-level parts,
                // otherwise an earlier-created component such as MyCanvas or
                // HorizontalArrangement1. An unbound name gives FALSE.
                Object component$Mncontainer = lookupInFormEnvironment(symbol);
                // Invoke.make builds an instance of the named class, passing the container object
                // to its constructor.
                Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                // Stores the new component in the public field with the component's name, so the
                // LightBulb symbol fills the LightBulb field.
                SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                try {
                    component$Mnname = (Symbol) component$Mnname;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                }
                // Binding the component by name lets later children find it as their container and
                // lets dispatchEvent match events coming from it.
                addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
            }
            Pair initPair;
            for (Object o = component$Mndescriptors; o != LList.Empty; o = initPair.getCdr()) {
                try {
                    initPair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                Object component$Mninfo = initPair.getCar();
                lists.caddr.apply1(component$Mninfo);
                Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                // Boolean.FALSE marks a component with no init thunk, as with Timer; any other
                // value is called with no arguments.
                if (init$Mnthunk != Boolean.FALSE) {
                    Scheme.applyToArgs.apply1(init$Mnthunk);
                }
            }
            Pair initializePair;
            for (Object o = component$Mndescriptors; o != LList.Empty; o = initializePair.getCdr()) {
                try {
                    initializePair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                Object component$Mninfo = initializePair.getCar();
                Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                lists.cadddr.apply1(component$Mninfo);
                // Each component is read back from its field by name and handed to callInitialize,
                // after all init thunks have run.
                callInitialize(SlotGet.field.apply2(this, component$Mnname));
            }
            return;
        } catch (YailRuntimeError exception) {
            // Only YailRuntimeError is caught here, and reporting it skips whatever phases had not
            // yet run.
            processException(exception);
        }
    }

    /**
     * Joins the names of the given symbols into one new symbol, so Move and LightBulb give
     * MoveLightBulb. Names are collected in reverse while walking the arguments, reversed in place
     * and passed to string-append. An argument that is not a symbol raises WrongType naming
     * symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        Object rest = LList.makeList(argsArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod method = strings.string$Mnappend;
        LList list = LList.Empty;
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
            list = Pair.make(misc.symbol$To$String(symbol), list);
        }
        Object appended = apply.apply2(method, LList.reverseInPlace(list));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Body of the null-value global; it returns Java null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Registers the module, creates the frame that runs the method bodies and points it back at
     * this form, then builds every ModuleMethod with its frame selector number. The static
     * procedure fields are assigned here too, so they stay null until the first instance exists
     * and are replaced by each new one.
     */
    public SustainableObjects() {
        ModuleInfo.register(this);
        SustainableObjects$frame localFrame = new SustainableObjects$frame();
        localFrame.$main = this;
        android$Mnlog$Mnform = new ModuleMethod(localFrame, 1, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(localFrame, 2, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 3, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 5, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(localFrame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(localFrame, 7, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(localFrame, 8, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(localFrame, 9, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(localFrame, 10, addToFormDoAfterCreationSymbol, 4097);
        process$Mnexception = new ModuleMethod(localFrame, 11, processExceptionSymbol, 4097);
        dispatchEvent = new ModuleMethod(localFrame, 12, dispatchEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(localFrame, 13, lookupHandlerSymbol, 8194);
        // The null-value thunk has no name and carries a source-location property instead.
        ModuleMethod method = new ModuleMethod(localFrame, 14, null, 0);
        method.setProperty("source-location", "/tmp/runtime2527923369662515833.scm:540");
        nullValueThunk = method;
        $define = new ModuleMethod(localFrame, 15, "$define", 0);
        moveLightBulbReplProc = new ModuleMethod(localFrame, 16, null, 0);
        moveLightBulbProc = new ModuleMethod(localFrame, 17, null, 0);
        moveLightBulbThunk = new ModuleMethod(localFrame, 18, null, 0);
        scoreThunk = new ModuleMethod(localFrame, 19, null, 0);
        moveAlternateEnergyReplProc = new ModuleMethod(localFrame, 20, null, 0);
        moveAlternateEnergyProc = new ModuleMethod(localFrame, 21, null, 0);
        moveAlternateEnergyThunk = new ModuleMethod(localFrame, 22, null, 0);
        moveCflBulbReplProc = new ModuleMethod(localFrame, 23, null, 0);
        moveCflBulbProc = new ModuleMethod(localFrame, 24, null, 0);
        moveCflBulbThunk = new ModuleMethod(localFrame, 25, null, 0);
        moveReusableBottleReplProc = new ModuleMethod(localFrame, 26, null, 0);
        moveReusableBottleProc = new ModuleMethod(localFrame, 27, null, 0);
        moveReusableBottleThunk = new ModuleMethod(localFrame, 28, null, 0);
        moveWaterBottleReplProc = new ModuleMethod(localFrame, 29, null, 0);
        moveWaterBottleProc = new ModuleMethod(localFrame, 30, null, 0);
        moveWaterBottleThunk = new ModuleMethod(localFrame, 31, null, 0);
        updateScoreReplProc = new ModuleMethod(localFrame, 32, null, 0);
        updateScoreProc = new ModuleMethod(localFrame, 33, null, 0);
        updateScoreThunk = new ModuleMethod(localFrame, 34, null, 0);
        startTimerThunk = new ModuleMethod(localFrame, 35, null, 0);
        timerOnThunk = new ModuleMethod(localFrame, 36, null, 0);
        timeRemainThunk = new ModuleMethod(localFrame, 37, null, 0);
        formPropertiesInit = new ModuleMethod(localFrame, 38, null, 0);
        myCanvasReplInit = new ModuleMethod(localFrame, 39, null, 0);
        myCanvasInit = new ModuleMethod(localFrame, 40, null, 0);
        alternateEnergyReplInit = new ModuleMethod(localFrame, 41, null, 0);
        alternateEnergyInit = new ModuleMethod(localFrame, 42, null, 0);
        AlternateEnergy$Touched = new ModuleMethod(localFrame, 43, alternateEnergyTouchedSymbol, 8194);
        cflBulbReplInit = new ModuleMethod(localFrame, 44, null, 0);
        cflBulbInit = new ModuleMethod(localFrame, 45, null, 0);
        CFLbulb$Touched = new ModuleMethod(localFrame, 46, cflBulbTouchedSymbol, 8194);
        waterBottleReplInit = new ModuleMethod(localFrame, 47, null, 0);
        waterBottleInit = new ModuleMethod(localFrame, 48, null, 0);
        WaterBottle$Touched = new ModuleMethod(localFrame, 49, waterBottleTouchedSymbol, 8194);
        reusableBottleReplInit = new ModuleMethod(localFrame, 50, null, 0);
        reusableBottleInit = new ModuleMethod(localFrame, 51, null, 0);
        ReusableBottle$Touched = new ModuleMethod(localFrame, 52, reusableBottleTouchedSymbol, 8194);
        lightBulbReplInit = new ModuleMethod(localFrame, 53, null, 0);
        lightBulbInit = new ModuleMethod(localFrame, 54, null, 0);
        LightBulb$Touched = new ModuleMethod(localFrame, 55, lightBulbTouchedSymbol, 8194);
        scoreLabelReplInit = new ModuleMethod(localFrame, 56, null, 0);
        scoreLabelInit = new ModuleMethod(localFrame, 57, null, 0);
        timeRemainingReplInit = new ModuleMethod(localFrame, 58, null, 0);
        timeRemainingInit = new ModuleMethod(localFrame, 59, null, 0);
        horizontalArrangement1ReplInit = new ModuleMethod(localFrame, 60, null, 0);
        horizontalArrangement1Init = new ModuleMethod(localFrame, 61, null, 0);
        button1ReplInit = new ModuleMethod(localFrame, 62, null, 0);
        button1Init = new ModuleMethod(localFrame, 63, null, 0);
        Button1$Click = new ModuleMethod(localFrame, 64, button1ClickSymbol, 0);
        horizontalArrangement2ReplInit = new ModuleMethod(localFrame, 65, null, 0);
        horizontalArrangement2Init = new ModuleMethod(localFrame, 66, null, 0);
        button2ReplInit = new ModuleMethod(localFrame, 67, null, 0);
        button2Init = new ModuleMethod(localFrame, 68, null, 0);
        Button2$Click = new ModuleMethod(localFrame, 69, button2ClickSymbol, 0);
        lightBulbTimerReplInit = new ModuleMethod(localFrame, 70, null, 0);
        lightBulbTimerInit = new ModuleMethod(localFrame, 71, null, 0);
        LightBulbTimer$Timer = new ModuleMethod(localFrame, 72, lightBulbTimerTimerSymbol, 0);
        alternateEnergyTimerReplInit = new ModuleMethod(localFrame, 73, null, 0);
        alternateEnergyTimerInit = new ModuleMethod(localFrame, 74, null, 0);
        AlternateEnergyTimer$Timer = new ModuleMethod(localFrame, 75, alternateEnergyTimerTimerSymbol, 0);
        cflBulbTimerReplInit = new ModuleMethod(localFrame, 76, null, 0);
        cflBulbTimerInit = new ModuleMethod(localFrame, 77, null, 0);
        CFLBulbTimer$Timer = new ModuleMethod(localFrame, 78, cflBulbTimerTimerSymbol, 0);
        waterBottleTimerReplInit = new ModuleMethod(localFrame, 79, null, 0);
        waterBottleTimerInit = new ModuleMethod(localFrame, 80, null, 0);
        WaterBottleTimer$Timer = new ModuleMethod(localFrame, 81, waterBottleTimerTimerSymbol, 0);
        reusableBottleTimerReplInit = new ModuleMethod(localFrame, 82, null, 0);
        reusableBottleTimerInit = new ModuleMethod(localFrame, 83, null, 0);
        ReusableBottleTimer$Timer = new ModuleMethod(localFrame, 84, reusableBottleTimerTimerSymbol, 0);
        Timer$Timer = new ModuleMethod(localFrame, 85, timerTimerSymbol, 0);
    }

    /**
     * Queued starting value of timerOn, matching the TRUE bound directly in REPL mode.
     */
    static Boolean initialTimerOn() {
        return Boolean.TRUE;
    }

    /**
     * Uses FALSE as the default, so callers such as processException and dispatchEvent cannot tell
     * an unbound name from one bound to FALSE.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry point. It swaps the context's consumer for VoidConsumer so values written by
     * run(CallContext) are dropped, catches any Throwable, and hands it with the saved consumer to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable caught) {
            e = caught;
        }
        ModuleBody.runCleanup(instance, e, consumer);
    }

    /**
     * Throws any Throwable unchanged while declaring no checked exception, by casting it to the
     * type parameter. The RuntimeException return type only lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
