// Stands in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class PurchaseHistoryRecord {
    private final String productId;

    PurchaseHistoryRecord(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
