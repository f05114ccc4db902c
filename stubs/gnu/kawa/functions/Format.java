// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.functions;

/**
 * format-style text building. Directives: ~A (the next argument's display form) and ~~ (a tilde).
 */
public class Format {
    private Format() {
    }

    /** flags is unused (the screens pass 0). */
    public static String formatToString(int flags, String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '~' || i + 1 == format.length()) {
                out.append(c);
                continue;
            }
            char directive = Character.toUpperCase(format.charAt(++i));
            switch (directive) {
                case 'A':
                    if (next >= args.length) {
                        throw new IllegalArgumentException("format \"" + format + "\": too few arguments");
                    }
                    out.append(display(args[next++]));
                    break;
                case '~':
                    out.append('~');
                    break;
                default:
                    // Kawa's format also handles other directives such as ~S, ~D and ~%; this stub
                    // accepts only ~A and ~~ and throws on every other directive.
                    throw new IllegalArgumentException("format \"" + format + "\": unknown directive ~" + directive);
            }
        }
        return out.toString();
    }

    /**
     * The display form of a value: text as it is, #t/#f for booleans, #!null for Java null, nothing
     * for no values, lists in parentheses, anything else by its toString.
     */
    public static String display(Object value) {
        if (value == null) {
            return "#!null";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "#t" : "#f";
        }
        return value.toString();
    }
}
