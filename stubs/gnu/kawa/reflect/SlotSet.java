// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import java.lang.reflect.Field;

/**
 * set$Mnfield$Ex.apply3(obj, name, value): stores value (converted as Invoke.convertArgs does) in
 * obj's public field of that name (a symbol or string). A value that does not fit the field's type
 * is WrongType for argument 3.
 */
public class SlotSet extends Procedure {
    public static final SlotSet set$Mnfield$Ex = new SlotSet();

    private SlotSet() {
        super("set-field!");
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (args.length != 3) {
            throw new IllegalArgumentException("set-field! takes 3 arguments, got " + args.length);
        }
        Object target = args[0];
        // This stub writes only a public field of that exact name, unlike Kawa, whose set-field!
        // falls back to a setter method.
        Field field = target.getClass().getField(Invoke.nameOf(args[1]));
        Object[] value = Invoke.convertArgs(new Class<?>[] {field.getType()}, new Object[] {args[2]});
        if (value == null) {
            throw new WrongType(new ClassCastException(field.getType().getName()), getName(), 3, args[2]);
        }
        field.set(target, value[0]);
        return Values.empty;
    }
}
