// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package kawa.lib;

import gnu.kawa.functions.Format;

/** Output to the current output port, which is System.out. */
public class ports {
    private ports() {
    }

    /** Writes the value's display form (text without quotes). */
    public static void display(Object value) {
        // Always prints to System.out, unlike Kawa's rebindable current output port.
        System.out.print(Format.display(value));
    }

    public static void forceOutput() {
        System.out.flush();
    }
}
