// Stands in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private static final String TOKEN_PREFIX = "token:";
    private final String productId;
    private final boolean acknowledged;

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    Purchase(String productId, boolean acknowledged) {
        this.productId = productId;
        this.acknowledged = acknowledged;
    }

    static String productOf(String purchaseToken) {
        return purchaseToken.startsWith(TOKEN_PREFIX) ? purchaseToken.substring(TOKEN_PREFIX.length()) : "";
    }

    /**
     * Always PURCHASED here; the library also reports PENDING for purchases awaiting payment.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return TOKEN_PREFIX + productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
