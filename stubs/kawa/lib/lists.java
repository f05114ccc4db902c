// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * List procedures: cons and reverse as static methods, and car, cdr, cadr, caddr, cadddr as
 * one-argument procedures of this module (a non-pair argument is WrongType for argument 1).
 */
public class lists extends ModuleBody {
    private static final lists $instance = new lists();

    public static final ModuleMethod car = new ModuleMethod($instance, 1, "car", 4097);
    public static final ModuleMethod cdr = new ModuleMethod($instance, 2, "cdr", 4097);
    public static final ModuleMethod cadr = new ModuleMethod($instance, 3, "cadr", 4097);
    public static final ModuleMethod caddr = new ModuleMethod($instance, 4, "caddr", 4097);
    public static final ModuleMethod cadddr = new ModuleMethod($instance, 5, "cadddr", 4097);

    private static final int WRONG_TYPE_ARG1 = -786431;

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the elements of a proper list, last first. */
    public static LList reverse(LList list) {
        LList result = LList.Empty;
        Object rest = list;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "reverse", 1, list);
            }
            result = Pair.make(pair.getCar(), result);
            rest = pair.getCdr();
        }
        return result;
    }

    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        if (proc.selector >= 1 && proc.selector <= 5) {
            if (!(arg1 instanceof Pair)) {
                return WRONG_TYPE_ARG1;
            }
            ctx.value1 = arg1;
            ctx.proc = proc;
            ctx.pc = 1;
            return 0;
        }
        return super.match1(proc, arg1, ctx);
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1:
                return pair(arg1, arg1, "car").getCar();
            case 2:
                return pair(arg1, arg1, "cdr").getCdr();
            case 3:
                return pair(pair(arg1, arg1, "cadr").getCdr(), arg1, "cadr").getCar();
            case 4:
                return pair(pair(pair(arg1, arg1, "caddr").getCdr(), arg1, "caddr").getCdr(), arg1, "caddr").getCar();
            case 5:
                return pair(pair(pair(pair(arg1, arg1, "cadddr").getCdr(), arg1, "cadddr").getCdr(), arg1, "cadddr")
                        .getCdr(), arg1, "cadddr").getCar();
            default:
                return super.apply1(method, arg1);
        }
    }

    /** part as a pair, or WrongType naming the procedure and its whole argument. */
    private static Pair pair(Object part, Object whole, String procname) {
        try {
            return (Pair) part;
        } catch (ClassCastException e) {
            throw new WrongType(e, procname, 1, whole);
        }
    }
}
