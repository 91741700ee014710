// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package errors;

public final class AdLoadFailure {
}
