// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package com.google.android.gms.ads;

import android.content.Context;

import initialization.OnCompleteListener;

public final class MobileAds {
    /** Nothing to start here: the listener is called back once, at once. */
    public static void initialize(Context context, OnCompleteListener listener) {
        // No initialization status is passed, unlike the Google Mobile Ads SDK.
        listener.onComplete();
    }
}
