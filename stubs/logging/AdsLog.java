// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package logging;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
