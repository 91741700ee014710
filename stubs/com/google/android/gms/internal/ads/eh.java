// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.ads;

public final class eh {
    /** Takes any value, null too, and does nothing with it. */
    public static void s(Object value) {
    }
}
