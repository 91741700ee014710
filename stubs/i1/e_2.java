// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package i1;

/** Builder of an ad request. */
public final class e_2 {
}
