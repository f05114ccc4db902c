// Stand-in for App Inventor's compiled YAIL runtime (the Kawa module com.google.youngandroid.runtime).
// Written from what the compiled screens call: the current form, its form and global-variable
// environments, property setting and reading with YAIL type coercion, component method calls,
// primitive calls with coerced arguments, and the few YAIL procedures the screens pass around.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.Arithmetic;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * The YAIL runtime module. The screens get its instance through require.find and run it before
 * using the statics below; running it again only points it at the active form again.
 */
public class runtime implements Runnable {
  /** Compiled apps are never the REPL. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** YAIL's null value. */
  public static Object $Stthe$Mnnull$Mnvalue$St = null;
  /** The form that the environment lookups, property calls and screen switches act on. */
  public static Object $Stthis$Mnform$St;

  private static final Random RANDOM = new Random();
  private static final Pattern INTEGER_TEXT = Pattern.compile("[+-]?\\d+");
  private static final Pattern DECIMAL_TEXT = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
  /** Marks a value that a coercion could not convert. */
  private static final Object NO_VALUE = new Object();

  public runtime() {
  }

  /** The module body: the current form is the active one, if there is one yet. */
  @Override
  public void run() {
    if (Form.getActiveForm() != null) {
      setThisForm();
    }
  }

  // ---------------------------------------------------------------- the current form

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Form currentForm() {
    if ($Stthis$Mnform$St == null) {
      setThisForm();
    }
    if (!($Stthis$Mnform$St instanceof Form)) {
      throw new YailRuntimeError("There is no current screen", "Runtime Error");
    }
    return (Form) $Stthis$Mnform$St;
  }

  /** A public field of the current form's class, or null when that screen has none. */
  private static Object formField(Form form, String name) {
    try {
      return form.getClass().getField(name).get(form);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return null;
    }
  }

  private static Environment formEnvironment(Form form) {
    Object env = formField(form, "form$Mnenvironment");
    return env instanceof Environment ? (Environment) env : null;
  }

  private static Environment globalEnvironment(Form form) {
    Object env = formField(form, "global$Mnvar$Mnenvironment");
    return env instanceof Environment ? (Environment) env : null;
  }

  private static String nameOf(Object symbolOrName) {
    return symbolOrName instanceof Symbol ? ((Symbol) symbolOrName).getName() : String.valueOf(symbolOrName);
  }

  /** True when the name is the form's own: its form-name symbol, or else its class name. */
  private static boolean isFormName(Form form, String name) {
    Object formName = formField(form, "form$Mnname$Mnsymbol");
    if (formName != null) {
      return nameOf(formName).equals(name);
    }
    return form.getClass().getSimpleName().equals(name);
  }

  // ---------------------------------------------------------------- form environment

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    Environment env = formEnvironment(currentForm());
    if (env == null) {
      throw new YailRuntimeError("The screen " + currentForm().getClass().getSimpleName()
          + " has no form environment to add " + nameOf(name) + " to", "Runtime Error");
    }
    env.put(name, value);
  }

  /** The value bound to the name in the current form's environment, or FALSE when unbound. */
  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    Environment env = formEnvironment(currentForm());
    if (env != null && env.isBound(name)) {
      return env.get(name);
    }
    return Boolean.FALSE;
  }

  /** The component a symbol names: bound in the form environment, or the form by its own name. */
  private static Object component(Object componentName) {
    if (!(componentName instanceof Symbol)) {
      if (componentName == null) {
        throw new YailRuntimeError("No component given", "Runtime Error");
      }
      return componentName;
    }
    Form form = currentForm();
    Environment env = formEnvironment(form);
    Symbol symbol = (Symbol) componentName;
    if (env != null && env.isBound(symbol)) {
      return env.get(symbol);
    }
    if (isFormName(form, symbol.getName())) {
      return form;
    }
    throw new YailRuntimeError("There is no component named " + symbol.getName() + " on the screen "
        + form.getClass().getSimpleName(), "Runtime Error");
  }

  // ---------------------------------------------------------------- global variables

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    Form form = currentForm();
    Environment env = globalEnvironment(form);
    if (env == null) {
      throw new YailRuntimeError("The screen " + form.getClass().getSimpleName()
          + " has no global variables to set " + nameOf(name) + " in", "Runtime Error");
    }
    env.put(name, value);
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    Environment env = globalEnvironment(currentForm());
    if (env != null && env.isBound(name)) {
      return env.get(name);
    }
    return defaultValue;
  }

  // ---------------------------------------------------------------- REPL component creation

  /**
   * Creates a component of the named class inside the named container, binds it in the form's
   * field of that name and in the form environment, runs its init thunk (FALSE for none) and
   * initializes it. Only the REPL takes this path.
   */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
      Object initThunk) {
    Form form = currentForm();
    Object container = component(containerName);
    Object created;
    try {
      Class<?> type = Class.forName(String.valueOf(componentType));
      Constructor<?> maker = null;
      for (Constructor<?> candidate : type.getConstructors()) {
        Class<?>[] params = candidate.getParameterTypes();
        if (params.length == 1 && params[0].isInstance(container)) {
          maker = candidate;
          break;
        }
      }
      if (maker == null) {
        throw new YailRuntimeError("Cannot put a " + type.getSimpleName() + " into " + nameOf(containerName),
            "Runtime Error");
      }
      created = maker.newInstance(container);
    } catch (ClassNotFoundException e) {
      throw new YailRuntimeError("Unknown component type " + componentType, "Runtime Error");
    } catch (InvocationTargetException e) {
      throw rethrow(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new YailRuntimeError("Cannot create " + nameOf(componentName) + ": " + e, "Runtime Error");
    }
    try {
      Field field = form.getClass().getField(nameOf(componentName));
      field.set(form, created);
    } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
      // A screen without such a field keeps the component in its environment only.
    }
    if (componentName instanceof Symbol) {
      addToCurrentFormEnvironment((Symbol) componentName, created);
    }
    if (initThunk != Boolean.FALSE && initThunk != null) {
      apply(initThunk, new Object[0]);
    }
    try {
      form.callInitialize(created);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
    return Values.empty;
  }

  // ---------------------------------------------------------------- properties and methods

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) {
    Object target = component(componentName);
    String property = nameOf(propertyName);
    Object coerced = coerce(value, type);
    if (coerced == NO_VALUE) {
      throw new YailRuntimeError("The " + property + " property of " + nameOf(componentName) + " needs a "
          + nameOf(type) + " value, not " + show(value), "Bad arguments");
    }
    return invoke(target, componentName, "property", property, new Object[] {coerced});
  }

  public static Object getProperty$1(Object componentName, Object propertyName) {
    return invoke(component(componentName), componentName, "property", nameOf(propertyName), new Object[0]);
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
    Object target = component(componentName);
    String method = nameOf(methodName);
    Object[] values = toArray(args);
    Object[] coerced = coerceAll(values, types);
    if (coerced == null) {
      throw new YailRuntimeError("The method " + method + " of " + nameOf(componentName)
          + " cannot accept the arguments " + show(values), "Bad arguments");
    }
    return invoke(target, componentName, "method", method, coerced);
  }

  /**
   * Calls the target's public method of that name taking as many arguments, converting each value
   * to the parameter's Java type, and gives the result back as a Kawa value (void gives the empty
   * value).
   */
  private static Object invoke(Object target, Object componentName, String kind, String name, Object[] values) {
    boolean named = false;
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != values.length) {
        continue;
      }
      named = true;
      Class<?>[] params = method.getParameterTypes();
      Object[] javaArgs = new Object[values.length];
      boolean fits = true;
      for (int i = 0; i < values.length && fits; i++) {
        javaArgs[i] = toJava(values[i], params[i]);
        fits = javaArgs[i] != NO_VALUE;
      }
      if (!fits) {
        continue;
      }
      Object result;
      try {
        result = method.invoke(target, javaArgs);
      } catch (InvocationTargetException e) {
        throw rethrow(e.getCause());
      } catch (IllegalAccessException e) {
        throw new YailRuntimeError("Cannot call " + name + " of " + nameOf(componentName), "Runtime Error");
      }
      return method.getReturnType() == void.class ? Values.empty : sanitizeComponentData(result);
    }
    if (named) {
      throw new YailRuntimeError("The " + kind + " " + name + " of " + nameOf(componentName) + " cannot take "
          + show(values), "Bad arguments");
    }
    throw new YailRuntimeError(nameOf(componentName) + " has no " + kind + " " + name
        + ("method".equals(kind) ? " taking " + values.length + " argument(s)" : ""), "Runtime Error");
  }

  /** A Kawa value as the given Java parameter type, or NO_VALUE when it does not fit. */
  private static Object toJava(Object value, Class<?> type) {
    if (type == int.class || type == Integer.class) {
      if (!(value instanceof Number)) {
        return NO_VALUE;
      }
      return value instanceof IntNum ? ((IntNum) value).intValue() : (int) ((Number) value).longValue();
    }
    if (type == long.class || type == Long.class) {
      return value instanceof Number ? (Object) ((Number) value).longValue() : NO_VALUE;
    }
    if (type == float.class || type == Float.class) {
      return value instanceof Number ? (Object) ((Number) value).floatValue() : NO_VALUE;
    }
    if (type == double.class || type == Double.class) {
      return value instanceof Number ? (Object) ((Number) value).doubleValue() : NO_VALUE;
    }
    if (type == boolean.class || type == Boolean.class) {
      return value instanceof Boolean ? value : NO_VALUE;
    }
    if (type == String.class) {
      return value == null ? null : coerceToText(value);
    }
    if (value == null) {
      return type.isPrimitive() ? NO_VALUE : null;
    }
    return type.isInstance(value) ? value : NO_VALUE;
  }

  // ---------------------------------------------------------------- primitives

  /** Coerces each argument by its type symbol, then applies the procedure to them. */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object operationName) {
    Object[] values = toArray(args);
    Object[] coerced = coerceAll(values, types);
    if (coerced == null) {
      throw new YailRuntimeError("The operation " + operationName + " cannot accept the arguments: "
          + show(values), "Bad arguments");
    }
    return apply(procedure, coerced);
  }

  /** Applies each thunk in turn; the first FALSE stops and is the answer, else the last value. */
  public static Object processAndDelayed$V(Object[] thunks) {
    Object result = Boolean.TRUE;
    for (Object thunk : thunks) {
      // Any result, boolean or not, is accepted here; App Inventor's runtime signals a Bad
      // arguments error when a conjunct is not a boolean.
      result = thunk instanceof Procedure ? apply(thunk, new Object[0]) : thunk;
      if (result == Boolean.FALSE) {
        return Boolean.FALSE;
      }
    }
    return result;
  }

  /** Java values from components (events, getters) as Kawa values. */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
      return IntNum.make(((Number) data).longValue());
    }
    if (data instanceof Float || data instanceof Double) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    if (data instanceof Character) {
      return data.toString();
    }
    // Lists and other collections pass through unchanged in this stub, while App Inventor's
    // sanitizer turns Java collections into YAIL lists.
    return data;
  }

  private static Object apply(Object procedure, Object[] args) {
    if (!(procedure instanceof Procedure)) {
      throw new YailRuntimeError("Not a procedure: " + show(procedure), "Runtime Error");
    }
    try {
      return ((Procedure) procedure).applyN(args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // ---------------------------------------------------------------- coercion

  /** Each value coerced by the type symbol at its place (none left means any); null if one fails. */
  private static Object[] coerceAll(Object[] values, Object types) {
    Object[] coerced = new Object[values.length];
    Object typeList = types;
    for (int i = 0; i < values.length; i++) {
      Object type = null;
      if (typeList instanceof Pair) {
        type = ((Pair) typeList).getCar();
        typeList = ((Pair) typeList).getCdr();
      }
      coerced[i] = coerce(values[i], type);
      if (coerced[i] == NO_VALUE) {
        return null;
      }
    }
    return coerced;
  }

  /** The value as the named YAIL type (number, text, boolean, any), or NO_VALUE. */
  private static Object coerce(Object value, Object type) {
    String typeName = type == null ? "any" : nameOf(type);
    switch (typeName) {
      case "number":
        return coerceToNumber(value);
      case "text":
        return coerceToText(value);
      case "boolean":
        return value instanceof Boolean ? value : NO_VALUE;
      // Every other type name, such as list or component, passes the value through unchecked here;
      // App Inventor's runtime coerces those types too.
      default:
        return value;
    }
  }

  private static Object coerceToNumber(Object value) {
    if (value instanceof IntNum || value instanceof DFloNum) {
      return value;
    }
    if (value instanceof Number) {
      Number n = (Number) value;
      return Arithmetic.isExact(n) ? IntNum.make(Arithmetic.exact(n)) : DFloNum.make(n.doubleValue());
    }
    if (value instanceof CharSequence) {
      String text = value.toString().trim();
      if (INTEGER_TEXT.matcher(text).matches()) {
        try {
          return IntNum.make(Long.parseLong(text.startsWith("+") ? text.substring(1) : text));
        } catch (NumberFormatException tooBig) {
          return DFloNum.make(Double.parseDouble(text));
        }
      }
      if (DECIMAL_TEXT.matcher(text).matches()) {
        return DFloNum.make(Double.parseDouble(text));
      }
    }
    return NO_VALUE;
  }

  private static Object coerceToText(Object value) {
    if (value instanceof CharSequence) {
      return value.toString();
    }
    if (value instanceof Number) {
      return sanitizeComponentData(value).toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value) ? "true" : "false";
    }
    if (value instanceof Symbol) {
      return ((Symbol) value).getName();
    }
    return NO_VALUE;
  }

  // ---------------------------------------------------------------- the YAIL procedures

  /** A YAIL procedure of a fixed number of arguments. */
  private abstract static class Primitive extends Procedure {
    private final int arity;

    Primitive(String name, int arity) {
      super(name);
      this.arity = arity;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
      if (args.length != arity) {
        throw new YailRuntimeError(getName() + " takes " + arity + " argument(s), not " + args.length, "Bad arguments");
      }
      return run(args);
    }

    abstract Object run(Object[] args);
  }

  /** A random DFloNum in [0, 1). */
  public static final Procedure random$Mnfraction = new Primitive("random fraction", 0) {
    @Override
    Object run(Object[] args) {
      return DFloNum.make(RANDOM.nextDouble());
    }
  };

  /** A random IntNum between the two bounds, both included. */
  public static final Procedure random$Mninteger = new Primitive("random integer", 2) {
    @Override
    Object run(Object[] args) {
      double a = number("random integer", args[0]);
      double b = number("random integer", args[1]);
      long low = (long) Math.ceil(Math.min(a, b));
      long high = (long) Math.floor(Math.max(a, b));
      if (high < low) {
        return IntNum.make(low);
      }
      return IntNum.make(low + (long) (RANDOM.nextDouble() * (high - low + 1)));
    }
  };

  /** Numbers by value, text by content, anything else by identity. */
  public static final Procedure yail$Mnequal$Qu = new Primitive("yail-equal?", 2) {
    @Override
    Object run(Object[] args) {
      return yailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
    }
  };

  /** atan2(y, x) in degrees. */
  public static final Procedure atan2$Mndegrees = new Primitive("atan2", 2) {
    @Override
    Object run(Object[] args) {
      double y = number("atan2", args[0]);
      double x = number("atan2", args[1]);
      return DFloNum.make(Math.toDegrees(Math.atan2(y, x)));
    }
  };

  /** Opens the screen of that name from the current form. */
  public static final Procedure open$Mnanother$Mnscreen = new Primitive("open another screen", 1) {
    @Override
    Object run(Object[] args) {
      Object name = coerceToText(args[0]);
      if (name == NO_VALUE) {
        throw new YailRuntimeError("open another screen needs a screen name, not " + show(args[0]), "Bad arguments");
      }
      try {
        currentForm().switchForm((String) name);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
      return Values.empty;
    }
  };

  private static double number(String operation, Object value) {
    Object n = coerceToNumber(value);
    if (n == NO_VALUE) {
      throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + show(value),
          "Bad arguments");
    }
    return ((Number) n).doubleValue();
  }

  static boolean yailEqual(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      return Arithmetic.compare((Number) a, (Number) b) == 0;
    }
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    if (a instanceof Boolean && b instanceof Boolean) {
      return a.equals(b);
    }
    // A text and a number never match here, and lists compare by identity; App Inventor's
    // yail-equal? compares a text that reads as a number by value.
    return a == b;
  }

  // ---------------------------------------------------------------- helpers

  private static Object[] toArray(Object list) {
    List<Object> items = new ArrayList<>();
    Object rest = list;
    while (rest instanceof Pair) {
      items.add(((Pair) rest).getCar());
      rest = ((Pair) rest).getCdr();
    }
    if (rest != LList.Empty && rest != null) {
      throw new YailRuntimeError("Not a list: " + show(list), "Runtime Error");
    }
    return items.toArray();
  }

  /** A value as it reads in an error message: text in quotes, lists in brackets. */
  private static String show(Object value) {
    if (value instanceof Object[]) {
      StringBuilder out = new StringBuilder("[");
      Object[] values = (Object[]) value;
      for (int i = 0; i < values.length; i++) {
        out.append(i == 0 ? "" : ", ").append(show(values[i]));
      }
      return out.append(']').toString();
    }
    if (value instanceof String || value instanceof FString) {
      return "\"" + value + "\"";
    }
    return value == null ? "*nothing*" : value.toString();
  }

  /** Rethrows any throwable unchanged, so a YailRuntimeError reaches the screen as it is. */
  private static RuntimeException rethrow(Throwable thrown) {
    return runtime.<RuntimeException>sneaky(thrown);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
