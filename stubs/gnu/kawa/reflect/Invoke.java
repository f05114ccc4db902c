// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.reflect;

import gnu.kawa.functions.Arithmetic;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Java calls by reflection. make.applyN({class, args...}) constructs the class with its public
 * constructor that takes the arguments; invokeStatic.applyN({class, methodName, args...}) calls its
 * public static method of that name that takes them. A class is a Class, or its name as a string or
 * symbol. Arguments convert to parameter types as convertArgs says.
 */
public class Invoke extends Procedure {
    public static final Invoke make = new Invoke("make", false);
    public static final Invoke invokeStatic = new Invoke("invoke-static", true);

    private static final Object NO_CONVERSION = new Object();

    private final boolean isStatic;

    private Invoke(String name, boolean isStatic) {
        super(name);
        this.isStatic = isStatic;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int first = isStatic ? 2 : 1;
        if (args.length < first) {
            throw new IllegalArgumentException(getName() + " needs at least " + first + " arguments");
        }
        Class<?> cls = classOf(args[0]);
        Object[] rest = new Object[args.length - first];
        System.arraycopy(args, first, rest, 0, rest.length);
        if (isStatic) {
            return invokeMethod(cls, null, nameOf(args[1]), rest);
        }
        List<Constructor<?>> applicable = new ArrayList<>();
        for (Constructor<?> c : cls.getConstructors()) {
            if (convertArgs(c.getParameterTypes(), rest) != null) {
                applicable.add(c);
            }
        }
        Constructor<?> c = mostSpecific(applicable);
        if (c == null) {
            throw new IllegalArgumentException("no public constructor of " + cls.getName() + " takes " + describe(rest));
        }
        try {
            return c.newInstance(convertArgs(c.getParameterTypes(), rest));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Calls the public method of cls with that name that takes args: an instance method of target,
     * or (target null) a static one. The method's own failure is rethrown as it is.
     */
    public static Object invokeMethod(Class<?> cls, Object target, String name, Object[] args) throws Throwable {
        List<Method> applicable = new ArrayList<>();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && (target != null || Modifier.isStatic(m.getModifiers()))
                    && convertArgs(m.getParameterTypes(), args) != null) {
                applicable.add(m);
            }
        }
        Method m = mostSpecific(applicable);
        if (m == null) {
            throw new IllegalArgumentException("no public " + (target == null ? "static " : "") + "method " + name
                    + " of " + cls.getName() + " takes " + describe(args));
        }
        if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
            m = publicDeclaration(m);
        }
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertArgs(m.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * The arguments converted to the parameter types, or null if one does not fit. Exact integers
     * (IntNum, Integer, Long, Short, Byte, BigInteger) fit integral parameters, any number fits a
     * floating one, a Boolean a boolean, a Character a char, any CharSequence a String, and
     * otherwise a value fits a type it is an instance of (null fits any reference type).
     */
    public static Object[] convertArgs(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = convert(types[i], args[i]);
            if (converted[i] == NO_CONVERSION) {
                return null;
            }
        }
        return converted;
    }

    private static Object convert(Class<?> type, Object value) {
        if (value == null) {
            return type.isPrimitive() ? NO_CONVERSION : null;
        }
        if (!type.isPrimitive() && type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number && Arithmetic.isExact((Number) value)) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == short.class || type == Short.class) {
                return n.shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            }
        }
        if (value instanceof Number) {
            if (type == double.class || type == Double.class) {
                return ((Number) value).doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return ((Number) value).floatValue();
            }
        }
        if (type == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (type == char.class && value instanceof Character) {
            return value;
        }
        if (type == String.class && value instanceof CharSequence) {
            return value.toString();
        }
        return NO_CONVERSION;
    }

    /** The candidate whose every parameter type fits the others' (the first one if none does). */
    private static <T extends Executable> T mostSpecific(List<T> candidates) {
        for (T c : candidates) {
            boolean best = true;
            for (T other : candidates) {
                Class<?>[] mine = c.getParameterTypes();
                Class<?>[] theirs = other.getParameterTypes();
                for (int i = 0; i < mine.length && best; i++) {
                    best = theirs[i].isAssignableFrom(mine[i]);
                }
            }
            if (best) {
                return c;
            }
        }
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    /** The same method as declared by a public superclass or interface, so it can be invoked. */
    private static Method publicDeclaration(Method m) {
        List<Class<?>> types = new ArrayList<>();
        for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
            types.add(c);
        }
        for (int i = 0; i < types.size(); i++) {
            for (Class<?> iface : types.get(i).getInterfaces()) {
                if (!types.contains(iface)) {
                    types.add(iface);
                }
            }
        }
        for (Class<?> c : types) {
            if (Modifier.isPublic(c.getModifiers())) {
                try {
                    return c.getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    // not declared there; keep looking
                }
            }
        }
        m.setAccessible(true);
        return m;
    }

    /** A Class, or the class named by a string or symbol. */
    static Class<?> classOf(Object spec) throws ClassNotFoundException {
        if (spec instanceof Class) {
            return (Class<?>) spec;
        }
        String name = nameOf(spec);
        try {
            return Class.forName(name, true, Invoke.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            ClassLoader context = Thread.currentThread().getContextClassLoader();
            if (context == null) {
                throw e;
            }
            return Class.forName(name, true, context);
        }
    }

    /** The name a symbol or string stands for. */
    static String nameOf(Object spec) {
        if (spec instanceof Symbol) {
            return ((Symbol) spec).getName();
        }
        if (spec instanceof CharSequence) {
            return spec.toString();
        }
        throw new IllegalArgumentException("not a name: " + spec);
    }

    private static String describe(Object[] args) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(args[i] == null ? "null" : args[i].getClass().getName());
        }
        return sb.append(')').toString();
    }
}
