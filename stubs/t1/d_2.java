// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package t1;

import com.google.android.gms.internal.ads.Rx;

public final class d_2 {
    public static Rx b;
}
