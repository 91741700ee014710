// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

/** Parameters of a purchase flow. */
public final class FlowParams {
    public boolean packageNameSet;
    public boolean offerPersonalized;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public Object subscriptionUpdate;
    public Object skuDetailsList;
    public Object productParamsList;

    public FlowParams(int kind) {
    }

    public String accountId() {
        return obfuscatedAccountId;
    }
}
