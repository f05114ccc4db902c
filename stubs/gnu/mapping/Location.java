// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

/** A cell that may hold a value. Reading an empty cell throws UnboundLocationException. */
public abstract class Location {
    public abstract Object get();

    public abstract void set(Object value);
}
