// Stand-in for the outside consent SDK (no maker's code recalled; written from the callers).
package z2;

/** Request parameters: a (under age of consent), b and c (extra settings, unused here). */
public final class b_2 {
    public boolean a;
    public Object b;
    public Object c;
}
