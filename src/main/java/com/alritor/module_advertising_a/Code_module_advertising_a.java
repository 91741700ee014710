/*
 * Sets up a screen with a label, a button and a list, taking their text from a strings database
 * for the current language. onCreate first takes language settings from the application object.
 * When the application is not a LanguageSettings, it builds them from the device locale and
 * colours the views from the launching intent. It then copies two database files from the assets,
 * reads two strings by key for the label and button, attaches a click listener, and starts
 * ApplicationListTask on a new thread.
 */
package com.alritor.module_advertising_a;

import database.DataHelper;
import database.StringsDbHelper;

import localization.LanguageSettings;

import storage.AssetDatabaseCopier;

import android.os.Bundle;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class Code_module_advertising_a extends androidx.appcompat.app.AppCompatActivity {
    public DataHelper helper;

    /**
     * Set to 0 when the application object served as LanguageSettings and 1 when settings were
     * built locally; it later chooses the context given to StringsDbHelper.
     */
    public int contextMode = 0;
    public LanguageSettings settings;

    public RecyclerView recyclerView;
    public final ArrayList pendingItems = new ArrayList();
    public final ArrayList re = new ArrayList();
    public final ArrayList ree = new ArrayList();
    public final ArrayList applicationNames = new ArrayList();
    public final ArrayList applicationDescriptions = new ArrayList();
    public final ArrayList j = new ArrayList();
    public MaterialButton btn;

    @Override
    public final void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.activity_advertising_a_advertising_a);
        MaterialTextView label1LayoutField = findViewById(R.id.activity_advertising_a_label_1_field);

        btn=findViewById(R.id.activity_advertising_a_btn_field);

        MotionLayout layout=findViewById(R.id.activity_advertising_a_layout_field);

        try {
            // The cast throws ClassCastException when the application class is not a
            // LanguageSettings, and that sends control to the catch block.
            settings = (LanguageSettings) getApplicationContext();
            contextMode = 0;
        } catch (Exception ex) {
            settings = new LanguageSettings();
            settings.language = Locale.getDefault().getLanguage();
            settings.language = settings.language.substring(0, 2);
            settings.locale = Locale.getDefault().toString();
            if (settings.language.equals("zh") || settings.language.equals("yu")) {
                // Appends the last four characters of the locale string, lowercased: a locale
                // printed as zh_CN_#Hans gives zhhans, while zh_TW gives zhh_tw, which the check
                // below replaces with zhhans.
                settings.language = settings.language + Locale.getDefault().toString().substring(Math.max(0, Locale.getDefault().toString().length() - 4)).toLowerCase();
                if (settings.language.equals("zhhans") || settings.language.equals("zhhant")) {
                } else {
                    settings.language = "zhhans";
                }
                // Keeps at most five characters, so zh_CN_#Hans becomes zh_CN.
                settings.locale = settings.locale.substring(0, Math.min(5, settings.locale.length()));
            }
            contextMode = 1;
            recyclerView=findViewById(R.id.activity_advertising_a_recyclerView_field);



            // A missing colour extra yields 0, which as an ARGB colour is fully transparent.
            layout.setBackgroundColor(getIntent().getIntExtra("COLOR_1", 0));
            btn.setBackgroundColor(getIntent().getIntExtra("COLOR_1", 0));
            btn.setTextColor(getIntent().getIntExtra("COLOR_3", 0));
            btn.setHighlightColor(getIntent().getIntExtra("COLOR_3", 0));
            btn.setLinkTextColor(getIntent().getIntExtra("COLOR_3", 0));
            label1LayoutField.setTextColor(getIntent().getIntExtra("COLOR_3", 0));
            recyclerView.setBackgroundColor(getIntent().getIntExtra("COLOR_1", 0));

        }

        try {
            // Both files are copied before StringsDbHelper opens the strings file; an IOException
            // is rethrown as an Error, which propagates out of onCreate.
            AssetDatabaseCopier.copy(this, getResources().getString(R.string.language_settings_literals_dbfile));
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }

        try {
            AssetDatabaseCopier.copy(this, getResources().getString(R.string.language_settings_strings_dbfile));
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }

        StringsDbHelper objStringsDbHelper;

        // With contextMode 0 the application object itself is the context passed to the helper;
        // otherwise the activity is.
        if (contextMode == 0) {
            objStringsDbHelper = new StringsDbHelper(settings, settings.language, getResources().getString(R.string.language_settings_strings_dbfile), getResources().getString(R.string.language_settings_strings_tablename), 1);
        } else {
            objStringsDbHelper = new StringsDbHelper(this, settings.language, getResources().getString(R.string.language_settings_strings_dbfile), getResources().getString(R.string.language_settings_strings_tablename), 1);
        }
        objStringsDbHelper.open();
        label1LayoutField.setText(objStringsDbHelper.getString("700002"));
        btn.setText(objStringsDbHelper.getString("700001"));

        objStringsDbHelper.close();

        btn.setOnClickListener(new base.IndexedClickListener(2,this));




        recyclerView=findViewById(R.id.activity_advertising_a_recyclerView_field);


        // The task runs on its own thread, so onCreate returns without waiting for it.
        Thread thread = new Thread(new ApplicationListTask(18,this));
        thread.start();




    }



    @Override
    public final void onResume() {
        super.onResume();
    }



}
