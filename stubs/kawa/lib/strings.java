// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * String procedures: string-append, as a static method and as a procedure of this module taking
 * any number of strings (any CharSequence); a non-string is WrongType for its position.
 */
public class strings extends ModuleBody {
    private static final strings $instance = new strings();

    public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);

    /** The texts of the arguments joined, as a new FString. */
    public static FString stringAppend(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (!(arg instanceof CharSequence)) {
                String type = arg == null ? "null" : arg.getClass().getName();
                throw new WrongType(new ClassCastException(type), "string-append", i + 1, arg);
            }
            sb.append((CharSequence) arg);
        }
        return new FString(sb.toString());
    }

    @Override
    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        if (proc.selector == 1) {
            for (int i = 0; i < args.length; i++) {
                if (!(args[i] instanceof CharSequence)) {
                    return -786432 | (i + 1);
                }
            }
            ctx.proc = proc;
            ctx.pc = args.length;
            return 0;
        }
        return super.matchN(proc, args, ctx);
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        if (method.selector == 1) {
            return stringAppend(args);
        }
        return super.applyN(method, args);
    }
}
