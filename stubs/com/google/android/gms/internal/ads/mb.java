// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import client.ContentListener;
import interstitial.LoadedInterstitial;

/** The loaded interstitial: show() shows nothing and reports the dismissal at once. */
public final class mb extends LoadedInterstitial {
    public ContentListener c = new ContentListener();

    @Override
    public void show(Activity activity) {
        if (c != null && c.callback != null) {
            // The Google Mobile Ads SDK reports this only once the user closes the shown ad.
            c.callback.callback.onDismissed();
        }
    }
}
