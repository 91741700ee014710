// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package interstitial;

import android.app.Activity;

public abstract class LoadedInterstitial {
    public abstract void show(Activity activity);
}
