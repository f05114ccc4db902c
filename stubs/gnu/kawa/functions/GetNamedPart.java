// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

/**
 * obj:name. getNamedPart.apply2(obj, name) gives a procedure that, applied to arguments, calls
 * obj's public method of that name which takes them (obj.getMessage() for apply0()).
 */
public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    private GetNamedPart() {
        super("get-named-part");
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (args.length != 2) {
            throw new IllegalArgumentException("get-named-part takes 2 arguments, got " + args.length);
        }
        Object target = args[0];
        Object name = args[1];
        if (target == null) {
            throw new NullPointerException("get-named-part: no part " + name + " of #!null");
        }
        // Kawa's obj:name also resolves fields and, when the target is a class, its static
        // members; this stub only binds public methods called on the object itself.
        return new BoundMethod(target, name instanceof Symbol ? ((Symbol) name).getName() : String.valueOf(name));
    }

    /** A public method of one object, chosen by name and, at each call, by the arguments. */
    private static final class BoundMethod extends Procedure {
        private final Object target;

        BoundMethod(Object target, String methodName) {
            super(methodName);
            this.target = target;
        }

        @Override
        public Object applyN(Object[] args) throws Throwable {
            return Invoke.invokeMethod(target.getClass(), target, getName(), args);
        }
    }
}
