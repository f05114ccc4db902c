// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.math.BigInteger;

/**
 * + and -. Exact arguments give an exact IntNum; any inexact argument makes the result a DFloNum.
 * (+) is 0; (- x) is the negation of x; (- x y z) is x - y - z.
 */
public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp("+", 1);
    public static final AddOp $Mn = new AddOp("-", -1);

    private final int sign;

    private AddOp(String name, int sign) {
        super(name);
        this.sign = sign;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (sign < 0 && args.length == 0) {
            throw new IllegalArgumentException("call to '-' needs at least one argument");
        }
        if (Arithmetic.anyInexact(getName(), args)) {
            double sum = 0;
            for (int i = 0; i < args.length; i++) {
                double x = ((Number) args[i]).doubleValue();
                sum = i == 0 || sign > 0 ? sum + x : sum - x;
            }
            return DFloNum.make(sign < 0 && args.length == 1 ? -sum : sum);
        }
        BigInteger sum = BigInteger.ZERO;
        for (int i = 0; i < args.length; i++) {
            BigInteger x = Arithmetic.exact((Number) args[i]);
            sum = i == 0 || sign > 0 ? sum.add(x) : sum.subtract(x);
        }
        return IntNum.make(sign < 0 && args.length == 1 ? sum.negate() : sum);
    }
}
