// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;
import java.util.Map;

/**
 * A procedure of a module: its frame (module) runs it by selector. numArgs packs the accepted
 * argument counts as max * 4096 + min (max -1: any number). Applying it checks the count, asks the
 * frame's matchN, turns a negative answer into WrongType for argument (answer & 0xfff), then runs
 * the frame's applyN.
 */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public int selector;
    protected final int numArgs;
    private Map<String, Object> properties;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name == null ? null : name.toString());
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
    }

    public void setProperty(String key, Object value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int min = numArgs & 0xfff;
        int max = numArgs >> 12;
        if (args.length < min || (max >= 0 && args.length > max)) {
            String expected = max < 0 ? "at least " + min : min == max ? String.valueOf(min) : min + " to " + max;
            throw new IllegalArgumentException("call to " + this + " has " + args.length
                    + " argument(s), expects " + expected);
        }
        int match = module.matchN(this, args, CallContext.getInstance());
        if (match < 0) {
            int argno = match & 0xfff;
            if (argno >= 1 && argno <= args.length) {
                Object arg = args[argno - 1];
                String type = arg == null ? "null" : arg.getClass().getName();
                throw new WrongType(new ClassCastException(type), getName() == null ? toString() : getName(), argno, arg);
            }
            throw ModuleBody.noCase(this, args.length);
        }
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        Object where = properties == null ? null : properties.get("source-location");
        String base = getName() == null ? "#<procedure" : "#<procedure " + getName();
        return where == null ? base + ">" : base + " at " + where + ">";
    }
}
