// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A location named by a symbol whose value is per thread. getInstance gives one location per
 * symbol; it starts unbound in every thread.
 */
public class ThreadLocation extends Location {
    private static final Object UNBOUND = new Object();
    private static final Map<Symbol, ThreadLocation> INSTANCES = new HashMap<>();

    private final Symbol name;
    private final ThreadLocal<Object> value = ThreadLocal.withInitial(() -> UNBOUND);

    private ThreadLocation(Symbol name) {
        this.name = name;
    }

    /** The location for this symbol; property distinguishes nothing here (callers pass null). */
    public static ThreadLocation getInstance(Symbol name, Object property) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(name, ThreadLocation::new);
        }
    }

    Symbol keySymbol() {
        return name;
    }

    @Override
    public Object get() {
        Object v = value.get();
        if (v == UNBOUND) {
            throw new UnboundLocationException(name);
        }
        return v;
    }

    @Override
    public void set(Object newValue) {
        value.set(newValue);
    }

    @Override
    public String toString() {
        return "#<location " + name + ">";
    }
}
