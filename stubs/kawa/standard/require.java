// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.standard;

import gnu.expr.ModuleInfo;

/** Finding a module's instance by its class name. */
public class require {
    private require() {
    }

    /**
     * The instance of the named module class: the one registered with ModuleInfo, else one made
     * now with the class's no-argument constructor (and registered, unless its constructor did).
     * Every later call gives the same instance.
     */
    public static Object find(String className) {
        synchronized (ModuleInfo.class) {
            Object instance = ModuleInfo.lookup(className);
            if (instance != null) {
                return instance;
            }
            try {
                Class<?> cls = Class.forName(className, true, require.class.getClassLoader());
                instance = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot make an instance of module " + className, e);
            }
            Object registered = ModuleInfo.lookup(className);
            if (registered != null) {
                return registered;
            }
            ModuleInfo.register(instance);
            return instance;
        }
    }
}
