// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.functions;

import gnu.mapping.WrongType;
import gnu.math.IntNum;
import java.math.BigInteger;

/**
 * Shared number handling for the arithmetic and comparison procedures. Exact: IntNum, Integer,
 * Long, Short, Byte, BigInteger. Every other java.lang.Number (DFloNum, Double, Float, ...) is
 * inexact. Anything else is the wrong type.
 */
public final class Arithmetic {
    private Arithmetic() {
    }

    /** Checks that args[i] is a number, else WrongType naming procname and argument i + 1. */
    public static Number number(String procname, Object[] args, int i) {
        Object arg = args[i];
        if (!(arg instanceof Number)) {
            String type = arg == null ? "null" : arg.getClass().getName();
            throw new WrongType(new ClassCastException(type), procname, i + 1, arg);
        }
        return (Number) arg;
    }

    public static boolean isExact(Number n) {
        // Kawa also counts its exact rationals (RatNum) as exact; this stub does not list them, so
        // such a value is handled as inexact and reaches arithmetic as a double.
        return n instanceof IntNum || n instanceof Integer || n instanceof Long || n instanceof Short
                || n instanceof Byte || n instanceof BigInteger;
    }

    public static BigInteger exact(Number n) {
        if (n instanceof IntNum) {
            return ((IntNum) n).toBigInteger();
        }
        if (n instanceof BigInteger) {
            return (BigInteger) n;
        }
        return BigInteger.valueOf(n.longValue());
    }

    /** True when every argument is a number and at least one of them is inexact. */
    public static boolean anyInexact(String procname, Object[] args) {
        boolean inexact = false;
        for (int i = 0; i < args.length; i++) {
            inexact |= !isExact(number(procname, args, i));
        }
        return inexact;
    }

    /** Compares two numbers: exactly when both are exact, else as doubles (NaN compares as 2). */
    public static int compare(Number a, Number b) {
        if (isExact(a) && isExact(b)) {
            return exact(a).compareTo(exact(b));
        }
        double x = a.doubleValue();
        double y = b.doubleValue();
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return 2;
        }
        return x < y ? -1 : x > y ? 1 : 0;
    }
}
