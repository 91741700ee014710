// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package V1;

import D0.l_2;

/** Consent information: b runs requests, c is the lock of d (a request was made). */
public final class X_2 {
    public final l_2 b = new l_2();
    public final Object c = new Object();
    public boolean d;

    public boolean canRequestAds() {
        return b.canRequestAds;
    }
}
