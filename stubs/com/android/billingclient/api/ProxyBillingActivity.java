// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty, unlike the Play Billing library's activity, which runs the purchase flow.
 */
public class ProxyBillingActivity extends Activity {
}
