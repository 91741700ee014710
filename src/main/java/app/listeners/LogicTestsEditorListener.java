/*
 * Lets the keyboard's Done action submit a logic-test answer by calling checkAnswer, the same
 * method the kind 0 click path in ActivityClickListener uses.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alritor.numbers.LogicTestsActivity;

public final class LogicTestsEditorListener implements TextView.OnEditorActionListener {
    public final LogicTestsActivity activity;

    public LogicTestsEditorListener(LogicTestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        boolean result;
        // Only IME_ACTION_DONE is consumed; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.checkAnswer();
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
