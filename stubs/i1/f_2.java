// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package i1;

/** An ad request. */
public final class f_2 {
    public final e_2 builder;

    public f_2(e_2 builder) {
        this.builder = builder;
    }
}
