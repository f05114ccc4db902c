// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.lists;

/** Receives the results a module body writes out. */
public interface Consumer {
    void writeObject(Object value);
}
