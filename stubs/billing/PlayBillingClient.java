// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** A billing client that connects at once and can sell nothing: every buy answers unpaid. */
public final class PlayBillingClient {
    public static final class ListenerHolder {
        public PurchasesListener listener;
    }

    public interface SetupListener {
        void onSetupFinished(BillingStatus result);
    }

    public interface DetailsListener {
        void onDetails(BillingStatus result, List details);
    }

    public final Context context;
    public final ListenerHolder listenerHolder = new ListenerHolder();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PendingPurchasesOptions pendingPurchasesOptions = new PendingPurchasesOptions();
    public final String version = "stand-in";
    public boolean subscriptionsSupported, extraParamsSupported, multiItemSupported, productDetailsSupported,
            offerTokensSupported, apiV9Supported, apiV15Supported, pendingSubscriptionsSupported, alternativeBilling;
    private volatile boolean ready;

    public PlayBillingClient(Context context, PurchasesListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listenerHolder.listener = listener;
        pendingPurchasesOptions.oneTimeProducts = true;
    }

    /** Connects at once; every feature the purchase flow asks about counts as supported. */
    public void startConnection(SetupListener listener) {
        subscriptionsSupported = extraParamsSupported = multiItemSupported = productDetailsSupported = true;
        offerTokensSupported = apiV9Supported = apiV15Supported = pendingSubscriptionsSupported = true;
        ready = true;
        // The Play Billing library instead binds to the Play Store service and reports setup, with
        // the real feature support, only later.
        listener.onSetupFinished(BillingResults.ok);
    }

    public boolean isReady() {
        return ready;
    }

    /** The details of the product asked for, built from its id; none while not connected. */
    public void queryProductDetails(String productId, String productType, DetailsListener listener) {
        List details = new ArrayList();
        if (!ready) {
            listener.onDetails(BillingResults.serviceDisconnected, details);
            return;
        }
        // Nothing is asked of Google Play here: any id gets details, so an unknown product never
        // comes back empty as it can in the library.
        details.add(new ProductInfo(productId, productType, context.getPackageName()));
        listener.onDetails(BillingResults.ok, details);
    }

    /** Runs the call at once on the caller's thread, so it never times out and onTimeout never runs. */
    public Future submitTask(Callable call, long timeoutMillis, Runnable onTimeout, Handler resultHandler) {
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    public Handler resultHandler() {
        return handler;
    }

    public BillingStatus disconnectedResult() {
        return BillingResults.serviceDisconnected;
    }

    /** Reports a purchase flow's end to the listener, never with a purchase. */
    public void deliverResult(BillingStatus result) {
        listenerHolder.listener.onPurchasesChanged(result, null);
    }

    public void logEvent(BillingLog event) {
        Log.w("BillingClient", event.toString());
    }
}
