/*
 * Database reading happens on the thread that runs this task, and only view work is posted to the
 * UI thread. A DataHelper, also kept on activity.helper, opens the literals database named by two
 * string resources and fills the activity's two lists in step, one name and one description per
 * row. The posted block then gives recyclerView a vertical LinearLayoutManager and an adapter that
 * reads both lists at bind time, so a row's position indexes both.
 */
package com.alritor.module_advertising_a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.DataHelper;

/**
 * Runs on its own thread: reads the applications from the module's literals database into the
 * screen's lists applicationNames and applicationDescriptions, then shows them in recyclerView on
 * the UI thread, one row per application.
 */
public final class ApplicationListTask implements Runnable {
    public final int kind;
    public final Code_module_advertising_a activity;

    public ApplicationListTask(int kind, Code_module_advertising_a activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper = new DataHelper(activity, activity.getResources().getString(R.string.language_settings_literals_dbfile),
                activity.getResources().getString(R.string.language_settings_literals_tablename));
        // Each database row adds one entry to each list, so applicationNames.size(), which
        // getItemCount returns, also bounds applicationDescriptions.
        activity.helper.loadApplications(activity.applicationNames, activity.applicationDescriptions);
        // RecyclerView may only be touched on the UI thread; posting after the read also means the
        // adapter first sees the lists already filled.
        activity.runOnUiThread(() -> {
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Inflated with attachToRoot false, since RecyclerView adds the row to itself.
                    View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                    return new RecyclerView.ViewHolder(row) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    TextView name = holder.itemView.findViewById(android.R.id.text1);
                    TextView description = holder.itemView.findViewById(android.R.id.text2);
                    name.setText((CharSequence) activity.applicationNames.get(position));
                    description.setText((CharSequence) activity.applicationDescriptions.get(position));
                    // The rows take the text colour the menu handed over, as the screen's label does.
                    int color = activity.getIntent().getIntExtra("COLOR_3", name.getCurrentTextColor());
                    // Without a COLOR_3 extra the default is the text view's own current colour,
                    // so the rows keep the layout's colour.
                    name.setTextColor(color);
                    description.setTextColor(color);
                }

                @Override
                public int getItemCount() {
                    return activity.applicationNames.size();
                }
            });
        });
    }
}
