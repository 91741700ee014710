// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package V1;

/** Called when the consent information could not be updated. */
public interface FailureListener {
    void onConsentInfoUpdateFailure(Object error);
}
