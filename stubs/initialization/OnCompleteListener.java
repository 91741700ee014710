// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package initialization;

public interface OnCompleteListener {
    void onComplete();
}
