// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package callbacks;

/** Listener of an acknowledgement; nothing is reported to it here. */
public final class AcknowledgeListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }
}
