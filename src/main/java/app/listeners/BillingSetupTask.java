/*
 * Builds a PlayBillingClient for MainActivity, stores it on the activity and connects it. Only
 * once setup answers with code 0 does it query the no-ads product id as an "inapp" product. The
 * returned details go into activity.productDetailsList only when that query also answers 0.
 */
package app.listeners;

import billing.PlayBillingClient;

import com.alritor.numbers.MainActivity;
import com.alritor.numbers.R;

/** Connects MainActivity's billing client and loads the details of the no-ads product. */
public final class BillingSetupTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public BillingSetupTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        final PlayBillingClient client = new PlayBillingClient(activity, activity);
        // Stored before connecting, so the activity already holds the client while setup is still
        // pending.
        activity.billingClient = client;
        client.startConnection(setup -> {
            if (setup.responseCode == 0) {
                client.queryProductDetails(activity.getString(R.string.product_id), "inapp", (result, details) -> {
                    if (result.responseCode == 0) {
                        activity.productDetailsList = details;
                    }
                });
            }
        });
    }
}
