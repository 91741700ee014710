// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package u1;

import android.content.Context;

import com.google.android.gms.internal.ads.mb;

import i1.f_2;
import interstitial.LoadCallback;

/** Interstitial loader: reports a blank interstitial as loaded, at once. */
public final class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        // Never reports a load failure, unlike the Google Mobile Ads SDK.
        callback.onAdLoaded(new mb());
    }
}
