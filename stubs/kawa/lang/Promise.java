// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: the thunk runs the first time the promise is forced, and every force gives
 * that first value without running the thunk again.
 */
public class Promise {
    private Procedure thunk;
    private boolean forced;
    private Object value;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public synchronized Object force() throws Throwable {
        if (!forced) {
            Object result = thunk.apply0();
            // The thunk may have forced this promise itself; the first value to arrive stays.
            if (!forced) {
                value = result;
                forced = true;
                thunk = null;
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return forced ? "#<promise (forced)>" : "#<promise>";
    }
}
