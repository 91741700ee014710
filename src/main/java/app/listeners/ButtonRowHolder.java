/*
 * Holds the two buttons of one list row; the adapter fills both fields right after construction.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonRowHolder extends RecyclerView.ViewHolder {
    public Button firstButton;
    public Button secondButton;

    public ButtonRowHolder(View view) {
        super(view);
    }
}
