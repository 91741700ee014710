// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

/** A logged failure: its reason, the operation (2 buy, 3 acknowledge) and the result. */
public final class BillingLog {
    public final int reason;
    public final int operation;
    public final BillingStatus status;

    private BillingLog(int reason, int operation, BillingStatus status) {
        this.reason = reason;
        this.operation = operation;
        this.status = status;
    }

    public static BillingLog failure(int reason, int operation, BillingStatus status) {
        return new BillingLog(reason, operation, status);
    }

    @Override
    public String toString() {
        return "failure " + reason + " of operation " + operation + ": " + status.responseCode + " " + status.debugMessage;
    }
}
