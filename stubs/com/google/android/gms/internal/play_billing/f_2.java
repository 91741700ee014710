// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

import collect.FixedList;

/** An immutable list. */
public final class f_2 extends FixedList {
    private f_2(Object[] items) {
        super(items);
    }

    public static f_2 t(Collection items) {
        return new f_2(items.toArray());
    }
}
