// Stand-in for part of Kawa's runtime: the compiled screens call this older API, which the one
// Kawa on Maven Central (3.1.1) has dropped. Only what the screens and the other stand-ins use.
package gnu.lists;

/**
 * A pair that remembers where it was read: a file name and a position packing line * 4096 +
 * column.
 */
public class PairWithPosition extends Pair {
    /**
     * This stub stores the file and position but never reads them, unlike Kawa, which reports them
     * as the pair's source location.
     */
    private final String fileName;
    private final int position;

    private PairWithPosition(Object car, Object cdr, String fileName, int position) {
        super(car, cdr);
        this.fileName = fileName;
        this.position = position;
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr, fileName, position);
    }
}
