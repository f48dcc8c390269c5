// Stands in for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
// Only the members the app calls. It answers as a device whose account has not bought anything:
// the product catalogue has a price, there are no purchases and no history, and a purchase flow
// ends without a purchase. Only a test's own call to addTestPurchase gives the account a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class BillingClient {
    /** The products offered for sale, with their formatted prices. */
    private static final String[][] CATALOGUE = {{"kennzeichen_pro", "2,99 €"}};
    /** The account's purchases per application, in memory: only addTestPurchase adds one. */
    private static final Map<Context, Set<String>> OWNED = new WeakHashMap<>();
    private static final Map<Context, Set<String>> ACKNOWLEDGED = new WeakHashMap<>();

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = -1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Does nothing here; the library's build throws IllegalArgumentException unless pending
         * purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A missing listener is accepted here, whereas the library's build throws
         * IllegalArgumentException when no purchases-updated listener was set.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: the account buys the product, as if the purchase had been made on the device. */
    public static void addTestPurchase(Context context, String productId) {
        store(OWNED, context.getApplicationContext()).add(productId);
    }

    private static synchronized Set<String> store(Map<Context, Set<String>> stores, Context context) {
        return stores.computeIfAbsent(context, c -> new TreeSet<>());
    }

    private Set<String> owned() {
        return store(OWNED, context);
    }

    private BillingResult result(int code, String message) {
        return new BillingResult(connected ? code : BillingResponseCode.SERVICE_DISCONNECTED,
                connected ? message : "Service not connected");
    }

    /**
     * Connects at once and never drops, so onBillingServiceDisconnected is never called; the
     * library binds to the Play Store service and calls it when that connection is lost.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (String[] offer : CATALOGUE) {
                if (offer[0].equals(product.getProductId()) && ProductType.INAPP.equals(product.getProductType())) {
                    details.add(new ProductDetails(offer[0], offer[1]));
                }
            }
        }
        BillingResult billingResult = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onProductDetailsResponse(billingResult, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.getProductType())) {
            Set<String> acknowledged = store(ACKNOWLEDGED, context);
            for (String productId : owned()) {
                purchases.add(new Purchase(productId, acknowledged.contains(productId)));
            }
        }
        BillingResult billingResult = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(billingResult, purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if (ProductType.INAPP.equals(params.getProductType())) {
            for (String productId : owned()) {
                records.add(new PurchaseHistoryRecord(productId));
            }
        }
        BillingResult billingResult = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onPurchaseHistoryResponse(billingResult, records));
    }

    /** Shows no payment sheet: the flow starts and then ends as cancelled by the user, without a purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult started = result(params.getProductDetailsParamsList().isEmpty() ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.OK, "");
        if (started.getResponseCode() == BillingResponseCode.OK) {
            BillingResult canceled = result(BillingResponseCode.USER_CANCELED, "Purchase not completed");
            mainHandler.post(() -> listener.onPurchasesUpdated(canceled, null));
        }
        return started;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        String productId = Purchase.productOf(params.getPurchaseToken());
        BillingResult billingResult;
        if (owned().contains(productId)) {
            store(ACKNOWLEDGED, context).add(productId);
            billingResult = result(BillingResponseCode.OK, "");
        } else {
            billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }
}
