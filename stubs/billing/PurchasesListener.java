// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesChanged(BillingStatus result, List purchases);
}
