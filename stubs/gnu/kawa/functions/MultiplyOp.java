// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.math.BigInteger;

/** *. Exact arguments give an exact IntNum, any inexact one a DFloNum; (*) is 1. */
public class MultiplyOp extends Procedure {
    public static final MultiplyOp $St = new MultiplyOp();

    private MultiplyOp() {
        super("*");
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (Arithmetic.anyInexact(getName(), args)) {
            double product = 1;
            for (Object arg : args) {
                product *= ((Number) arg).doubleValue();
            }
            return DFloNum.make(product);
        }
        BigInteger product = BigInteger.ONE;
        for (Object arg : args) {
            product = product.multiply(Arithmetic.exact((Number) arg));
        }
        return IntNum.make(product);
    }
}
