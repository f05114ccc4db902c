// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** field.apply2(obj, name): the value of obj's public field of that name (a symbol or string). */
public class SlotGet extends Procedure {
    public static final SlotGet field = new SlotGet();

    private SlotGet() {
        super("field");
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (args.length != 2) {
            throw new IllegalArgumentException("field takes 2 arguments, got " + args.length);
        }
        Object target = args[0];
        // This stub reads only a public field of that exact name, unlike Kawa, whose field falls
        // back to a getter method.
        return target.getClass().getField(Invoke.nameOf(args[1])).get(target);
    }
}
