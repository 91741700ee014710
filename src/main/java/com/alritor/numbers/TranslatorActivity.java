/*
 * Translator screen with a text field, translate and clear buttons, and a voice on/off button.
 * onCreate applies the saved or system night mode and keeps it in savedTheme for the voice icon.
 * It reads the voice state from the voiceprefs file, creates a SpeechEngine, focuses the input and
 * opens the soft keyboard. It then reads five localized labels with its own SQL query and splits
 * the vocabulary pairs from VocabularyDbHelper into the parallel lists mFroms and mTos. The two
 * buttons get TranslatorClickListener with codes 0 and 1; the lists, resultView and speechEngine
 * sit in public fields of the activity those listeners receive.
 */
package com.alritor.numbers;

import androidx.core.content.ContextCompat;

import util.QueryHelper;

import app.listeners.LocalizationDbHelper;
import app.listeners.TranslatorClickListener;
import app.listeners.VocabularyDbHelper;
import app.listeners.VoiceToggleListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import speech.SpeechEngine;

public class TranslatorActivity extends AppCompatActivity {
    /**
     * mFroms and mTos are parallel: entry i of one pairs with entry i of the other, and onCreate
     * fills both from mPairs.
     */
    public final ArrayList<String> mFroms = new ArrayList<>();
    public final ArrayList<String> mTos = new ArrayList<>();
    public ArrayList<String> mPairs = new ArrayList<>();
    public int currentNightMode;
    public SharedPreferences mPrefs;
    public String mText;
    public TextView resultView;
    public SpeechEngine speechEngine;
    /**
     * 1 selects the voicecell icons; any other value selects the voice icons.
     */
    public int voiceData;
    public final static int defaultValue = 0;
    public int savedTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
//--------Checking android's system theme
        mPrefs = getSharedPreferences(getResources().getString(R.string.preferences_profile), Context.MODE_PRIVATE);
        int setLightMode = AppCompatDelegate.MODE_NIGHT_NO;
        int setDarkMode = AppCompatDelegate.MODE_NIGHT_YES;
        switch (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) { // Get night mode.
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                currentNightMode = setDarkMode;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                currentNightMode = setLightMode;
                break;
        }
        // Kept in a field because the voice icon below is also chosen from it.
        savedTheme = mPrefs.getInt(getResources().getString(R.string.app_theme),
                currentNightMode);

        //  Set app theme
        if (savedTheme == setDarkMode) {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setDarkMode);
            // the app is in dark mode
        } else {
            // Set Day/night mode
            AppCompatDelegate.setDefaultNightMode(setLightMode);
            // the app is in light mode
        }

//--------------------------------------

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        // Voice state lives in its own voiceprefs file, not the profile file; with nothing saved
        // it falls back to the default_voice_state integer resource.
        SharedPreferences voice = getSharedPreferences("voiceprefs", Context.MODE_PRIVATE);
        voiceData = voice.getInt("voice", getResources().getInteger(R.integer.default_voice_state));
        //---------
        ImageButton voiceImageButton = findViewById(R.id.voiceOnOff);
        ArrayList<String> translatorStrings = new ArrayList<>();

        //установка иконки для выключения/включения голосовых подсказок
        if (voiceData == 1) {
            // The dark theme gets the unsuffixed drawables and the light theme the _b ones.
            if (savedTheme == setDarkMode) {
                voiceImageButton.setImageDrawable(ContextCompat.getDrawable(TranslatorActivity.this, R.drawable.voicecell));
            } else {
                voiceImageButton.setImageDrawable(ContextCompat.getDrawable(TranslatorActivity.this, R.drawable.voicecell_b));
            }
        } else {
            if (savedTheme == setDarkMode) {
                voiceImageButton.setImageDrawable(ContextCompat.getDrawable(TranslatorActivity.this, R.drawable.voice));
            } else {
                voiceImageButton.setImageDrawable(ContextCompat.getDrawable(TranslatorActivity.this, R.drawable.voice_b));

            }
        }
        //нажатие на изобр для вкл/выкл звука голосовых актив
        voiceImageButton.setOnClickListener(new VoiceToggleListener(TranslatorActivity.this,
                voiceImageButton, voice, 2));

        speechEngine = new SpeechEngine(this, getResources().getString(R.string.translatekey));
//-----

        EditText inputText = findViewById(R.id.yourtranslate); //здесь вводите слова
        // Focus goes to the input before the keyboard is forced open, so typing lands in it.
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);//открытие клавиатуры при заходе в окно
        resultView = findViewById(R.id.translate);//вывод перевода
        String dashUserDb = getResources().getString(R.string.db_filename_strings);
        String dashUserTable = getResources().getString(R.string.tablename_dbstrings);
        String dashDb2 = getResources().getString(R.string.db_filename3);
        String dashTable2 = getResources().getString(R.string.tablename_db3);

        TextView titleView = findViewById(R.id.txt);
        Button translateButton = findViewById(R.id.btn_eng);
        Button clearButton = findViewById(R.id.btn_rus);

        LocalizationDbHelper localizationDb = new LocalizationDbHelper(this, dashUserDb, dashUserTable);
        localizationDb.db = SQLiteDatabase.openDatabase(
                localizationDb.context.getDatabasePath(localizationDb.dbName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // The bounds are exclusive, so the keys 700050 to 700054 match, five rows at most. The
        // same text is also stored in localizationDb.query, and the brackets quote the
        // identifiers.
        String query = localizationDb.query = QueryHelper.concat(new StringBuilder("SELECT * FROM ["),
                localizationDb.tableName,
                "] WHERE [open_key_localization] > 700049 AND [open_key_localization] < 700055");
        Cursor cursor = localizationDb.db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            String translatorString;
            // getColumnIndexOrThrow throws IllegalArgumentException when the table has no column
            // named by languageCode, and the catch then reads the en column.
            try {
                translatorString = cursor.getString(cursor.getColumnIndexOrThrow(localizationDb.languageCode));
            } catch (Exception e) {
                // Fall back to the English column
                translatorString = cursor.getString(cursor.getColumnIndexOrThrow("en"));
            }
            // Labels are taken by position in this list, which follows the row order of the query;
            // the query has no ORDER BY.
            translatorStrings.add(translatorString);
        }
        cursor.close();
        localizationDb.db.close();

        // Positions 0, 1, 2 and 4 are used and position 3 is not, so all five rows must be present
        // or get throws IndexOutOfBoundsException.
        titleView.setText(translatorStrings.get(0));
        inputText.setHint(translatorStrings.get(1));
        translateButton.setText(translatorStrings.get(2));
        clearButton.setText(translatorStrings.get(4));


//---------------pairs from db2---------------
//считываем пары из таблицы в базе данных
        VocabularyDbHelper vocabularyDb = new VocabularyDbHelper(this,
                dashDb2, dashTable2);
        // loadPairs gives a flat list in which each source word is followed by its translation.
        mPairs = vocabularyDb.loadPairs();
        //пары записываем в два массива
        for (int i = 0; i < mPairs.size() / 2; i++) {
            // Example: a list a, b, c, d, e has size 5, so the loop runs twice and gives mFroms a,
            // c and mTos b, d; the unpaired last entry is dropped.
            mFroms.add(mPairs.get(i * 2));
            mTos.add(mPairs.get(i * 2 + 1));
        }
        //-----------------------------------

        translateButton.setOnClickListener(new TranslatorClickListener(this, inputText, 0));

        // Code 1 is used for the clear button and 0 for the translate button.
        clearButton.setOnClickListener(new TranslatorClickListener(this, inputText, 1));
    }
}
