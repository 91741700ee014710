// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

public final class PendingPurchasesOptions {
    public boolean oneTimeProducts;
    public boolean prepaidPlans;
}
