/*
 * Shows each index of four parallel string arrays as a row of two buttons, each labelled "label -
 * value". The row count comes from firstLabels alone, so the other three arrays need at least as
 * many entries or binding throws. Each button gets a RowClickListener that holds this adapter, the
 * row index, and 0 or 1 for which label and value pair it uses. That listener reads the arrays,
 * context, admob and adMode back from here. The context's application object must be a
 * GlobalAdmob, or the cast in the constructor fails.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alritor.numbers.GlobalAdmob;

public final class FastTestRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] firstLabels;
    public final String[] secondLabels;
    public final String[] firstValues;
    public final String[] secondValues;
    public final int adMode;
    public final GlobalAdmob admob;

    public FastTestRowAdapter(Context context, String[] firstLabels, String[] secondLabels, String[] firstValues, String[] secondValues, int adMode) {
        this.context = context;
        this.firstLabels = firstLabels;
        this.secondLabels = secondLabels;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.admob = ((GlobalAdmob) context.getApplicationContext());
        this.adMode = adMode;
    }


    @Override
    public final int getItemCount() {
        return this.firstLabels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        ButtonRowHolder viewHolder = (ButtonRowHolder) baseHolder;

        viewHolder.firstButton.setText(this.firstLabels[i] + " - " + this.firstValues[i]);
        // A new listener is made on every bind, so the index it holds always matches the row the
        // recycled holder now shows.
        viewHolder.firstButton.setOnClickListener(new RowClickListener(this, i, 0));
        String secondText = this.secondLabels[i] + " - " + this.secondValues[i];
        viewHolder.secondButton.setText(secondText);
        viewHolder.secondButton.setOnClickListener(new RowClickListener(this, i, 1));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131492909, recyclerView, false);
        ButtonRowHolder holder = new ButtonRowHolder(itemView);
        holder.firstButton = (Button) itemView.findViewById(2131296379);
        holder.secondButton = (Button) itemView.findViewById(2131296380);
        return holder;
    }
}
