// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import java.util.concurrent.Callable;

/** Kind 2: the older buy-intent call (answers unpaid, as BuyIntentCall); kind 3: acknowledge (nothing to do). */
public final class BillingCall implements Callable {
    private final int kind;

    public BillingCall(PlayBillingClient client, Object first, Object second, int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 2 ? BuyIntentCall.unpaid() : null;
    }
}
