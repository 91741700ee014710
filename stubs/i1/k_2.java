// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package i1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Banner: a plain empty view that keeps its unit id, size and request. */
public class k_2 extends View {
    public String adUnitId;
    public g_2 adSize;
    public f_2 request;

    public k_2(Context context) {
        super(context);
    }

    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting this or the size again just replaces it here, while the Google Mobile Ads banner
     * throws IllegalStateException.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads nothing: the banner stays empty. */
    public void a(f_2 request) {
        this.request = request;
    }
}
