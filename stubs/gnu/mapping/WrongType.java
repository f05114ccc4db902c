// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

import gnu.kawa.functions.Format;

/**
 * An argument of the wrong type. argno counts from 1; zero or less means the value is not a
 * numbered argument (e.g. a list walked by compiled code).
 */
public class WrongType extends RuntimeException {
    private final String procname;
    private final int argno;
    private final Object argValue;

    public WrongType(ClassCastException cause, String procname, int argno, Object argValue) {
        super(cause);
        this.procname = procname;
        this.argno = argno;
        this.argValue = argValue;
    }

    @Override
    public String getMessage() {
        String type = argValue == null ? "null" : argValue.getClass().getName();
        String value = Format.display(argValue);
        if (argno > 0) {
            return "Argument #" + argno + " (" + value + ") to '" + procname + "' has wrong type (" + type + ")";
        }
        return "Value (" + value + ") for '" + procname + "' has wrong type (" + type + ")";
    }
}
