// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package client;

import content.FullScreenCallback;

public final class ContentCallbackWrapper {
    public final FullScreenCallback callback;

    public ContentCallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}
