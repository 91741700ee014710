// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.ads;

/** m: HDMI audio plug state (0 unknown, 1 unplugged, 2 plugged). */
public final class uv {
    public static int m;
}
