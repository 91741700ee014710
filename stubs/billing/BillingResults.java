// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

/** Codes: 0 OK, -1 disconnected, -2 not supported, -3 timeout, 5 developer error. */
public final class BillingResults {
    public static final BillingStatus ok = of("", 0);
    public static final BillingStatus serviceDisconnected = of("Service not connected.", -1);
    public static final BillingStatus serviceTimeout = of("Service timed out.", -3);
    public static final BillingStatus listenerMissing = of("No purchases listener.", 5);
    public static final BillingStatus invalidToken = of("Invalid purchase token.", 5);
    public static final BillingStatus subscriptionsNotSupported = of("Subscriptions not supported.", -2);
    public static final BillingStatus extraParamsNotSupported = of("Extra params not supported.", -2);
    public static final BillingStatus multiItemNotSupported = of("Multi-item purchases not supported.", -2);
    public static final BillingStatus productDetailsNotSupported = of("Product details not supported.", -2);
    public static final BillingStatus offerTokensNotSupported = of("Offer tokens not supported.", -2);
    public static final BillingStatus apiNotSupported = of("API version not supported.", -2);

    public static BillingStatus of(String debugMessage, int responseCode) {
        return new BillingStatus(responseCode, debugMessage);
    }
}
