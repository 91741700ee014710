// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package support;

import billing.BillingLog;
import billing.BillingResults;
import billing.PlayBillingClient;
import callbacks.AcknowledgeListener;

/** Runs when an acknowledgement outlasts its time: logs the timeout. */
public final class TimeoutTask implements Runnable {
    private final PlayBillingClient client;

    public TimeoutTask(PlayBillingClient client, AcknowledgeListener listener, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.logEvent(BillingLog.failure(24, 3, BillingResults.serviceTimeout));
    }
}
