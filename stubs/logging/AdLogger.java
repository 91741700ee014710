// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
