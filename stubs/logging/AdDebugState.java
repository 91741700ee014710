// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package logging;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean debugLoggingChecked;
    public static boolean debugLoggingEnabled;
}
