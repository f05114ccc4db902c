// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

/** Thrown when an unbound symbol or location is read. setLine adds where it was read. */
public class UnboundLocationException extends RuntimeException {
    private final Object unbound;
    private String file;
    private int line;
    private int column;

    /** unbound is the symbol or location that has no value. */
    public UnboundLocationException(Object unbound) {
        this.unbound = unbound;
    }

    public void setLine(String file, int line, int column) {
        this.file = file;
        this.line = line;
        this.column = column;
    }

    @Override
    public String getMessage() {
        Object what = unbound instanceof ThreadLocation ? ((ThreadLocation) unbound).keySymbol() : unbound;
        String message = "unbound location " + what;
        if (file != null) {
            message = file + ":" + line + ":" + column + ": " + message;
        }
        return message;
    }
}
