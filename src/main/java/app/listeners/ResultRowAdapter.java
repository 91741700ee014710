/*
 * Renders a flat list as rows of three texts, taking the first, middle and last from consecutive
 * entries. Each holder reads a saved mode from shared preferences when it is created. Binding then
 * picks backgrounds, text colours and an icon from that mode and from whether the first and last
 * texts are equal. When they are equal the row collapses to one visible text. Otherwise both texts
 * show, in different colours. Every entry must be a CharSequence, since binding casts each one.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ResultRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;

    public ResultRowAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ResultRowHolder holder = (ResultRowHolder) baseHolder;
        int currentMode;
        View view;
        CharSequence current;
        TextView firstView;
        TextView middleView;
        ImageView imageView;

        // mode is fixed when the holder is created. A value of 1 selects the alternate
        // drawables and colours; anything else selects the default set.
        int mode = holder.mode;
        currentMode = mode;
        Context context = this.context;
        view = holder.rootLayout;
        LinearLayout layout = holder.rowBackground;
        if (currentMode == 1) {
            layout.setBackground(ContextCompat.getDrawable(context, 2131230851));
            view.setBackgroundColor(ContextCompat.getColor(context, 2131099678));
        } else {
            layout.setBackground(ContextCompat.getDrawable(context, 2131230847));
            view.setBackgroundColor(ContextCompat.getColor(context, 2131099677));
        }
        // Each row takes three consecutive entries of the list.
        int index = (position * 3);
        // For position 2 this reads entries 6, 7 and 8, so the list must hold at least 3 *
        // position + 3 items.
        current = (CharSequence) this.items.get(index);
        firstView = holder.firstText;
        firstView.setText(current);
        index = (index + 1);
        current = (CharSequence) this.items.get(index);
        middleView = holder.middleText;
        middleView.setText(current);
        index = (index + 1);
        current = (CharSequence) this.items.get(index);
        TextView lastView = holder.lastText;
        lastView.setText(current);
        currentMode = holder.mode;
        int middleColor;
        // The middle text colour depends only on mode, not on the first and last comparison below.
        if (currentMode == 1) {
            middleColor = ContextCompat.getColor(context, 2131100461);
            middleView.setTextColor(middleColor);
        } else {
            middleColor = ContextCompat.getColor(context, 2131100460);
            middleView.setTextColor(middleColor);
        }
        CharSequence firstContent = firstView.getText();
        CharSequence lastContent = lastView.getText();
        // The comparison uses the texts now held by the views, which were just set from the three
        // list entries.
        boolean same = firstContent.equals(lastContent);
        imageView = holder.icon;
        // Visibility is set in every branch because a recycled holder keeps the last view hidden
        // or shown from its previous row. For example, a row "7, x, 7" hides it, and a later row
        // "3, x, 5" must show it again.
        if (same) {
            int firstColor;
            if (currentMode == 1) {
                lastView.setVisibility(View.GONE);
                firstColor = ContextCompat.getColor(context, 2131100438);
                firstView.setTextColor(firstColor);
                imageView.setImageResource(2131230959);
            } else {
                lastView.setVisibility(View.GONE);
                firstColor = ContextCompat.getColor(context, 2131100437);
                firstView.setTextColor(firstColor);
                imageView.setImageResource(2131230932);
            }
        } else {
            if (currentMode == 1) {
                lastView.setVisibility(View.VISIBLE);
                int lastColor = ContextCompat.getColor(context, 2131100438);
                lastView.setTextColor(lastColor);
                int firstColor = ContextCompat.getColor(context, 2131100463);
                firstView.setTextColor(firstColor);
                imageView.setImageResource(2131230958);
            } else {
                lastView.setVisibility(View.VISIBLE);
                int lastColor = ContextCompat.getColor(context, 2131100437);
                lastView.setTextColor(lastColor);
                int firstColor = ContextCompat.getColor(context, 2131100462);
                firstView.setTextColor(firstColor);
                imageView.setImageResource(2131230931);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131492910, recyclerView, false);
        ResultRowHolder holder = new ResultRowHolder(itemView);
        holder.firstText = (TextView) itemView.findViewById(2131296911);
        holder.middleText = (TextView) itemView.findViewById(2131296923);
        holder.lastText = (TextView) itemView.findViewById(2131296726);
        holder.rowBackground = (LinearLayout) itemView.findViewById(2131296581);
        holder.icon = (ImageView) itemView.findViewById(2131296538);
        holder.rootLayout = (ConstraintLayout) itemView.findViewById(2131296403);
        Context context = this.context;
        // Mode is read once per holder, so a changed preference affects only holders created
        // afterwards. A missing key gives 0, which selects the default set.
        int savedMode = (context.getSharedPreferences(context.getResources().getString(2131820787), Context.MODE_PRIVATE).getInt(context.getResources().getString(2131820793), 0));
        holder.mode = savedMode;
        new LocalizationDbHelper(context, context.getResources().getString(2131820580), context.getResources().getString(2131820822));

        return holder;
    }

    @Override
    public final int getItemCount() {
        // Integer division drops an incomplete trailing group. For example, 7 entries give 2 rows
        // and entry 6 is never shown.
        return (this.items.size() / 3);
    }
}
