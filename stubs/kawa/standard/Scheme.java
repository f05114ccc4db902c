// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.standard;

import gnu.expr.Language;
import gnu.kawa.functions.Arithmetic;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.List;

/**
 * The language and the standard procedures the screens use: apply, the implicit application of a
 * procedure value (applyToArgs), and the number comparisons >, >= and <.
 */
public class Scheme extends Language {
    private static final Scheme INSTANCE = new Scheme();

    /** (apply proc a ... list): proc applied to the a's followed by the elements of list. */
    public static final Procedure apply = new Procedure("apply") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length < 2) {
                throw new IllegalArgumentException("apply needs a procedure and a list");
            }
            List<Object> spread = new ArrayList<>();
            for (int i = 1; i < args.length - 1; i++) {
                spread.add(args[i]);
            }
            Object rest = args[args.length - 1];
            while (rest != LList.Empty) {
                if (!(rest instanceof Pair)) {
                    throw new WrongType(new ClassCastException("not a list"), "apply", args.length, args[args.length - 1]);
                }
                spread.add(((Pair) rest).getCar());
                rest = ((Pair) rest).getCdr();
            }
            return applyProcedure("apply", args[0], spread.toArray());
        }
    };

    /** (f a ...): applyToArgs.applyN({f, a...}) applies the procedure f to the a's. */
    public static final Procedure applyToArgs = new Procedure("applyToArgs") {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length == 0) {
                throw new IllegalArgumentException("applyToArgs needs a procedure");
            }
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 1, rest, 0, rest.length);
            return applyProcedure("applyToArgs", args[0], rest);
        }
    };

    public static final Procedure numGrt = new NumberCompare(">");
    public static final Procedure numGEq = new NumberCompare(">=");
    public static final Procedure numLss = new NumberCompare("<");

    public static Scheme getInstance() {
        return INSTANCE;
    }

    /** Applies proc, which must be a Procedure, to args. */
    private static Object applyProcedure(String caller, Object proc, Object[] args) throws Throwable {
        // Only a Procedure can be applied in this stub, while Kawa's applyToArgs also applies some
        // other values, such as a vector to an index.
        if (!(proc instanceof Procedure)) {
            String type = proc == null ? "null" : proc.getClass().getName();
            throw new WrongType(new ClassCastException(type), caller, 1, proc);
        }
        return ((Procedure) proc).applyN(args);
    }

    /** A chained comparison of numbers: TRUE when each neighbouring pair compares as asked. */
    private static final class NumberCompare extends Procedure {
        NumberCompare(String name) {
            super(name);
        }

        @Override
        public Object applyN(Object[] args) throws Throwable {
            Arithmetic.anyInexact(getName(), args);
            boolean result = true;
            for (int i = 0; i + 1 < args.length; i++) {
                int c = Arithmetic.compare((Number) args[i], (Number) args[i + 1]);
                boolean holds;
                switch (getName()) {
                    case ">":
                        holds = c == 1;
                        break;
                    case ">=":
                        holds = c == 0 || c == 1;
                        break;
                    default:
                        holds = c == -1;
                        break;
                }
                result &= holds;
            }
            return result ? Boolean.TRUE : Boolean.FALSE;
        }
    }
}
