// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** A named table of bindings from symbols to values (null is a value like any other). */
public class Environment {
    private final String name;
    private final Map<Symbol, Object> bindings = new HashMap<>();

    protected Environment(String name) {
        this.name = name;
    }

    /** A new, empty environment with the given name. */
    public static Environment make(String name) {
        return new Environment(name);
    }

    public String getName() {
        return name;
    }

    /** Binds the symbol, replacing any earlier value. */
    public synchronized void put(Symbol symbol, Object value) {
        bindings.put(symbol, value);
    }

    /** The bound value; an unbound symbol throws UnboundLocationException. */
    public synchronized Object get(Symbol symbol) {
        if (!bindings.containsKey(symbol)) {
            throw new UnboundLocationException(symbol);
        }
        return bindings.get(symbol);
    }

    public synchronized boolean isBound(Symbol symbol) {
        return bindings.containsKey(symbol);
    }

    @Override
    public String toString() {
        return "#<environment " + name + ">";
    }
}
