// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package com.android.billingclient.api;

import org.json.JSONObject;

/** A purchase; c is its JSON (purchaseToken, acknowledged, ...). Only a test makes one. */
public final class Purchase {
    public JSONObject c;
}
