// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package V1;

/** Called when the consent information is up to date. */
public interface SuccessListener {
    void onConsentInfoUpdateSuccess();
}
