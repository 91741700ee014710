// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package D0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs consent requests on the main thread (t) and keeps whether ads may be requested. */
public final class l_2 {
    public final Executor t = new Handler(Looper.getMainLooper())::post;
    public volatile boolean canRequestAds;
}
