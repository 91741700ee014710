// Stand-in for the outside billing library (no maker's code recalled; written from the callers).
package billing;

import support.ProductParamsBuilder;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        this.product = builder.product;
        this.offerToken = builder.offerToken;
    }
}
