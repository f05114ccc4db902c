// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.mapping;

/** A named symbol. Symbols with the same name are equal (and SimpleSymbol interns them). */
public class Symbol {
    private final String name;

    protected Symbol(String name) {
        if (name == null) {
            throw new NullPointerException("symbol name");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || (other instanceof Symbol && other.getClass() == getClass() && ((Symbol) other).name.equals(name));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
