// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package collect;

import java.util.AbstractList;

/** A list that cannot change. */
public class FixedList extends AbstractList {
    private final Object[] items;

    protected FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
