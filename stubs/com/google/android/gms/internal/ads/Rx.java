// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.ads;

public final class Rx {
}
