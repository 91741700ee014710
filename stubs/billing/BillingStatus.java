// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

/** A response code (0 OK) and its message. */
public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
