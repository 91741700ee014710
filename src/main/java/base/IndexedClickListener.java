/*
 * One click listener class serves several screens: the kind chosen at construction picks which
 * action onClick runs on target, and the cast in each branch ties that kind to one screen type.
 */
package base;

import android.view.View;

import com.alritor.module_advertising_a.Code_module_advertising_a;
import com.alritor.numbers.FastTestsActivity;
import com.alritor.numbers.LearningNumbersActivity;

/**
 * Kind 2 closes the "other applications" screen, kind 3 speaks the fast test's right answer again
 * and kind 4 speaks the learning quiz's question again. target must be the screen the kind casts to.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 2, 3 and 4 match no case, so such a click does nothing.
        switch (kind) {
            case 2:
                ((Code_module_advertising_a) target).finish();
                break;
            case 3:
                FastTestsActivity fastTests = (FastTestsActivity) target;
                // Element 0 of questionValues is cast to String and handed to the screen's speech
                // field.
                fastTests.speech.speak((String) fastTests.questionValues.get(0));
                break;
            case 4:
                ((LearningNumbersActivity) target).speakQuestion();
                break;
        }
    }
}
