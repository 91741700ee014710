// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package L;

import android.app.Activity;

import D0.l_2;
import V1.FailureListener;
import V1.SuccessListener;
import z2.b_2;

/** A consent request: consent is not required here, so ads become requestable and onSuccess runs. */
public final class g0_2 implements Runnable {
    private final l_2 requester;
    private final SuccessListener onSuccess;

    public g0_2(l_2 requester, Activity activity, b_2 params, SuccessListener onSuccess,
            FailureListener onFailure, int kind) {
        this.requester = requester;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        requester.canRequestAds = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
