// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package purchase;

public final class SubscriptionUpdate {
    public String oldPurchaseToken;
    public int replaceMode;
    public String externalTransactionId;
}
