// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package content;

public abstract class FullScreenCallback {
    public abstract void onDismissed();
}
