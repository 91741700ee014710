// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package interstitial;

import errors.AdLoadFailure;

public abstract class LoadCallback {
    public abstract void onAdFailedToLoad(AdLoadFailure error);

    public abstract void onAdLoaded(Object ad);
}
