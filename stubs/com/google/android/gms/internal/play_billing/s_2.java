// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Logging, and the response code (6 error when no bundle) and message of a Bundle. */
public final class s_2 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            e(tag, "No bundle came back.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String c(String tag, Bundle bundle) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
