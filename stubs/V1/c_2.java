// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package V1;

import android.content.Context;

/** Entry point: one consent store per application; l holds its T_2. */
public final class c_2 {
    private static c_2 instance;
    private final Context app;
    public final Object l = new T_2();

    private c_2(Context app) {
        this.app = app;
    }

    public static synchronized c_2 e(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new c_2(app);
        }
        return instance;
    }
}
