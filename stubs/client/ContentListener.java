// Stand-in for the outside mobile ads SDK (no maker's code recalled; written from the callers).
package client;

import android.os.RemoteException;

public class ContentListener {
    public ContentCallbackWrapper callback;

    public void setCallback(ContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
