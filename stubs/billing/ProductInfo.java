// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Details of a one-time product, built from its id. */
public final class ProductInfo {
    public static final class Offer {
        public String offerToken;
    }

    public final String productId;
    public final String productType;
    public final JSONObject json = new JSONObject();
    public String detailsToken = "";
    public String serializedDocId;
    public Object subscriptionOffers;
    private final Offer offer = new Offer();

    public ProductInfo(String productId, String productType, String packageName) {
        this.productId = productId;
        this.productType = productType;
        try {
            json.put("productId", productId).put("type", productType).put("packageName", packageName);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Offer oneTimeOffer() {
        return offer;
    }
}
