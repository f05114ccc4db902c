// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.lists;

import gnu.kawa.functions.Format;

/** A cons cell. */
public class Pair extends LList {
    Object car;
    Object cdr;

    Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }

    /** Display form: (a b c), or (a b . c) when the list does not end in the empty list. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("(");
        Object rest = this;
        boolean first = true;
        while (rest instanceof Pair) {
            if (!first) {
                sb.append(' ');
            }
            first = false;
            sb.append(Format.display(((Pair) rest).car));
            rest = ((Pair) rest).cdr;
        }
        if (rest != Empty) {
            sb.append(" . ").append(Format.display(rest));
        }
        return sb.append(')').toString();
    }
}
