// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A frame that runs the procedures of a module, told apart by ModuleMethod.selector. Before each
 * call the ModuleMethod asks matchN; a frame answers 0 to accept, or (0xfff40000 | argno) when
 * argument argno (from 1) has the wrong type. The defaults answer "no such case" and matchN/applyN
 * pass calls with up to four arguments on to match0..match4 / apply0..apply4, so a frame overrides
 * whichever it likes and calls super for the selectors it does not know.
 */
public abstract class ModuleBody {
    /** The answer of a match method for a selector and argument count it has no case for. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        switch (args.length) {
            case 0:
                return match0(proc, ctx);
            case 1:
                return match1(proc, args[0], ctx);
            case 2:
                return match2(proc, args[0], args[1], ctx);
            case 3:
                return match3(proc, args[0], args[1], args[2], ctx);
            case 4:
                return match4(proc, args[0], args[1], args[2], args[3], ctx);
            default:
                return NO_MATCH;
        }
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw noCase(method, 0);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw noCase(method, 1);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw noCase(method, 2);
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        throw noCase(method, 3);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noCase(method, 4);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return apply0(method);
            case 1:
                return apply1(method, args[0]);
            case 2:
                return apply2(method, args[0], args[1]);
            case 3:
                return apply3(method, args[0], args[1], args[2]);
            case 4:
                return apply4(method, args[0], args[1], args[2], args[3]);
            default:
                throw noCase(method, args.length);
        }
    }

    /**
     * Ends a module body run: puts back the consumer saved before the run, then rethrows the
     * failure of the run (unchanged, checked or not) if there was one.
     */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer savedConsumer) {
        // Unlike Kawa's runCleanup, this stub does not first run the context until done when the
        // run succeeded, and it rethrows a checked failure unchanged, where Kawa wraps it in
        // WrappedException.
        ctx.consumer = savedConsumer;
        if (failure != null) {
            ModuleBody.<RuntimeException>rethrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    static IllegalStateException noCase(ModuleMethod method, int argCount) {
        return new IllegalStateException("procedure " + method + " (selector " + method.selector + ") has no case for "
                + argCount + " argument(s) in " + method.module.getClass().getName());
    }
}
