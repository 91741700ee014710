/*
 * Holds the views of one three-text result row and the mode value. The creating adapter sets every
 * field after construction, and binding reads mode to choose backgrounds, colours and the icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultRowHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public LinearLayout rowBackground;
    public TextView firstText;
    public TextView middleText;
    public TextView lastText;

    public ResultRowHolder(View view) {
        super(view);
    }

    public ConstraintLayout rootLayout;
    public int mode;
}
