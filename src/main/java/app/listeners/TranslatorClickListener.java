/*
 * Handles three kinds of tap, chosen by level, and casts target and boundView to the types that
 * level needs. Level 0 looks up the text of an EditText in a TranslatorActivity's two parallel
 * lists, mFroms and mTos. It shows the entry at the same index in the other list and speaks when
 * voiceData is 1. Level 1 clears that EditText and the result view.
 */
package app.listeners;

import android.widget.EditText;
import android.view.View;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.alritor.numbers.TranslatorActivity;

public final class TranslatorClickListener implements View.OnClickListener {
    public final int level;
    public final View boundView;
    public final Object target;

    public TranslatorClickListener(Object target, View boundView, int level) {
        this.level = level;
        this.target = target;
        this.boundView = boundView;
    }

    @Override
    public final void onClick(View view) {
        switch (level) {
            case 0:
                TranslatorActivity translatorActivity = (TranslatorActivity) target;
                EditText editText = (EditText) boundView;
                // Lowercasing and trimming make input such as "  Five " match a list entry "five".
                // The normalised text stays on the activity in mText.
                translatorActivity.mText = editText.getText().toString().toLowerCase().trim();
                // mFroms is checked first, so a word found in both lists is translated forward. If
                // neither list contains it, nothing changes and the previous result stays on
                // screen.
                if (translatorActivity.mFroms.contains(translatorActivity.mText)) {
                    int index = translatorActivity.mFroms.indexOf(translatorActivity.mText);
                    translatorActivity.resultView.setText((String) translatorActivity.mTos.get(index));
                    String spoken = (String) translatorActivity.mTos.get(index);
                    if (translatorActivity.voiceData == 1) {
                        translatorActivity.speechEngine.speak(spoken);
                    }
                } else if (translatorActivity.mTos.contains(translatorActivity.mText)) {
                    int index = translatorActivity.mTos.indexOf(translatorActivity.mText);
                    translatorActivity.resultView.setText((String) translatorActivity.mFroms.get(index));
                    String spoken = (String) translatorActivity.mTos.get(index);
                    if (translatorActivity.voiceData == 1) {
                        translatorActivity.speechEngine.speak(spoken);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TranslatorActivity clearedActivity = (TranslatorActivity) target;
                EditText clearedText = (EditText) boundView;
                // The field's Editable is cleared in place, and the result view is then reset to a
                // single space.
                clearedText.getText().clear();
                clearedActivity.resultView.setText(" ");
                return;
            default:
                // Any other level needs SharedPreferences and a FrameLayout. It stores "polycy" =
                // 1, then hides the layout.
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                FrameLayout frameLayout = (FrameLayout) boundView;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("polycy", 1);
                edit.apply();
                frameLayout.setVisibility(View.GONE);
                return;
        }
    }
}
