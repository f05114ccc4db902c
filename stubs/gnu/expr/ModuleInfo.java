// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the instance of each module class, by class name. A module's constructor registers
 * itself; a later instance of the same class replaces the earlier one.
 */
public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private ModuleInfo() {
    }

    public static synchronized void register(Object instance) {
        INSTANCES.put(instance.getClass().getName(), instance);
    }

    /** The registered instance of the named class, or null. */
    public static synchronized Object lookup(String className) {
        return INSTANCES.get(className);
    }
}
