// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package support;

import billing.ProductInfo;

public final class ProductParamsBuilder {
    public ProductInfo product;
    public String offerToken;
}
