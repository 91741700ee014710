package app.listeners;

import android.view.View;
import android.widget.Button;

import o0.h0_2;

/**
 * Two buttons per row, filled by FastTestRowAdapter from parallel arrays.
 */
public final class ButtonRowHolder extends h0_2 {
    public Button firstButton;
    public Button secondButton;

    public ButtonRowHolder(View view) {
        super(view);
    }
}
