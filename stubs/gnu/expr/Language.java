// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.expr;

/** A source language; setDefaults makes one the language the current thread runs under. */
public abstract class Language {
    private static final ThreadLocal<Language> CURRENT = new ThreadLocal<>();

    /**
     * Only stores the language in a thread-local; Kawa reads it back through
     * Language.getDefaultLanguage, which this stub does not have, so nothing here ever reads the
     * stored value.
     */
    public static void setDefaults(Language language) {
        CURRENT.set(language);
    }
}
