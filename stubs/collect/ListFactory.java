// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package collect;

public final class ListFactory {
    public static FixedList of(Object... items) {
        return new FixedList(items.clone());
    }
}
