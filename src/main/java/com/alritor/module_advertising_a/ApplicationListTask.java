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
        final Code_module_advertising_a screen = activity;
        screen.helper = new DataHelper(screen, screen.getResources().getString(R.string.language_settings_literals_dbfile),
                screen.getResources().getString(R.string.language_settings_literals_tablename));
        screen.helper.loadApplications(screen.applicationNames, screen.applicationDescriptions);
        screen.runOnUiThread(() -> {
            screen.recyclerView.setLayoutManager(new LinearLayoutManager(screen));
            screen.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                    return new RecyclerView.ViewHolder(row) { };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    TextView name = holder.itemView.findViewById(android.R.id.text1);
                    TextView description = holder.itemView.findViewById(android.R.id.text2);
                    name.setText((CharSequence) screen.applicationNames.get(position));
                    description.setText((CharSequence) screen.applicationDescriptions.get(position));
                    // The rows take the text colour the menu handed over, as the screen's label does.
                    int color = screen.getIntent().getIntExtra("COLOR_3", name.getCurrentTextColor());
                    name.setTextColor(color);
                    description.setTextColor(color);
                }

                @Override
                public int getItemCount() {
                    return screen.applicationNames.size();
                }
            });
        });
    }
}
