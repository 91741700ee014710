// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** The buy-intent call: nothing can be bought here, so it answers "billing unavailable" (3). */
public final class BuyIntentCall implements Callable {
    /**
     * Arguments are ignored here; the library asks Google Play for a buy intent.
     */
    public BuyIntentCall(PlayBillingClient client, int apiVersion, String productId, String productType,
            FlowParams params, Bundle extras) {
    }

    @Override
    public Object call() {
        return unpaid();
    }

    static Bundle unpaid() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Purchases are not available in this build.");
        return bundle;
    }
}
