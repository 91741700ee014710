// Stand-in for an outside library's database helpers (no maker's code recalled; written from the callers).
package storage;

/** A step run on an open database. */
public interface DbFunction {
    Object apply(Object database);
}
