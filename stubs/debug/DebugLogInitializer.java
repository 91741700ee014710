// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package debug;

import android.content.Context;

import logging.AdDebugState;

/** Debug logging stays off here; the state is marked as checked again. */
public final class DebugLogInitializer {
    public static void initialize(Context context) {
        synchronized (AdDebugState.lock) {
            AdDebugState.debugLoggingChecked = true;
        }
    }
}
