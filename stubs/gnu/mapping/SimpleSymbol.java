// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A symbol without a namespace. readResolve interns it: the first symbol resolved for a name is the
 * one object every later resolve of that name returns, so symbols can be compared with ==.
 */
public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> TABLE = new HashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The interned symbol of this name (this object if it is the first of its name). */
    public Object readResolve() {
        synchronized (TABLE) {
            SimpleSymbol interned = TABLE.get(getName());
            if (interned == null) {
                TABLE.put(getName(), this);
                interned = this;
            }
            return interned;
        }
    }
}
