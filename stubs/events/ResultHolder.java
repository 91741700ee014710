// Stand-in for an outside library's database helpers (no maker's code recalled; written from the callers).
package events;

public final class ResultHolder {
}
