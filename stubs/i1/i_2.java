// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package i1;

import android.content.Context;
import android.util.AttributeSet;

public final class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
