// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package V1;

public final class T_2 {
    private final X_2 info = new X_2();

    /** The consent information. */
    public Object a_4() {
        return info;
    }
}
