/*
 * When a consent-info update fails, a listener of kind 1 makes its button visible; any other kind,
 * or a null button, leaves the screen as it was, and the error passed in is not inspected.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import V1.FailureListener;

/** Failure listener of the consent request; kind 1 shows the button so the policy screen can still close. */
public final class ConsentFailureListener implements FailureListener {
    public final Button button;
    public final int kind;
    public final Object target;

    public ConsentFailureListener(Button button, int kind, Object target) {
        this.button = button;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(Object error) {
        if (kind == 1 && button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }
}
