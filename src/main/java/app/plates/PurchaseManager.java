/*
 * Wraps the Play Billing client for one in-app product, "kennzeichen_pro". connect must run first:
 * it builds the BillingClient with this object as the purchase listener. Once setup reports OK,
 * connect starts the product-details query and the owned-purchases query. The cached
 * productDetails drives getFormattedPrice and launchPurchaseFlow. Purchases that arrive from
 * queries or from the purchase flow go through handlePurchase, and history results go through
 * onPurchaseHistoryResponse; both paths set the pro flag on the shared AppState instance.
 */
package app.plates;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.countrypicker.ui.StringResIds;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * Assigned only in connect; every query, launch and acknowledge call uses it, so connect must
     * have run before any of them.
     */
    private BillingClient billingClient;
    /**
     * Stays null until a successful details query returns this product; while it is null,
     * launchPurchaseFlow does nothing and getFormattedPrice returns an empty string.
     */
    private ProductDetails productDetails;
    /**
     * Follows the billing connection: the setup callback sets it true on OK and the disconnect
     * callback sets it false, and setPurchased can overwrite it at any time.
     */
    private boolean purchased;
    private String productId = "kennzeichen_pro";

    public final boolean isPurchased() {
        return this.purchased;
    }

    public final void connect(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Registering this object as the listener routes the outcome of launchPurchaseFlow to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Only an OK setup marks the flag and starts both queries; any other code leaves
                // the state unchanged, and no retry is made here.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    purchased = true;
                    queryProductDetails();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                purchased = false;
            }
        });
    }

    /**
     * Asynchronous: productDetails is set later in onProductDetailsResponse, not by the time this
     * method returns.
     */
    public final void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .setProductId(productId)
                .build();
        Intrinsics.checkNotNullExpressionValue(product, "build(...)");

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(product);

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        Intrinsics.checkNotNullExpressionValue(queryProductDetailsParams, "build(...)");

        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                (billingResult, list) -> onProductDetailsResponse(this, billingResult, list));
    }

    /**
     * Asks for the INAPP purchases the account currently owns and hands them to processPurchases,
     * which restores the pro state on startup.
     */
    public final void queryPurchases() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        Intrinsics.checkNotNullExpressionValue(queryPurchasesParams, "build(...)");

        billingClient.queryPurchasesAsync(queryPurchasesParams,
                (billingResult, purchases) -> processPurchases(this, billingResult, purchases));
    }

    /**
     * Takes an Activity so the callback can show the restore toast in it.
     */
    public final void queryPurchaseHistory(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        QueryPurchaseHistoryParams queryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        Intrinsics.checkNotNullExpressionValue(queryPurchaseHistoryParams, "build(...)");

        billingClient.queryPurchaseHistoryAsync(queryPurchaseHistoryParams,
                (billingResult, purchaseHistoryRecords) -> onPurchaseHistoryResponse(this, activity, billingResult, purchaseHistoryRecords));
    }

    public final void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * When productDetails is still null, because the query has not finished or has failed, the
     * call returns without feedback. An OK code here only means the flow was launched; the actual
     * purchase result arrives in onPurchasesUpdated.
     */
    public final void launchPurchaseFlow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (productDetails != null) {
            ProductDetailsParams productDetailsParams = ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build();
            Intrinsics.checkNotNullExpressionValue(productDetailsParams, "build(...)");

            List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(productDetailsParams);

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            Intrinsics.checkNotNullExpressionValue(billingFlowParams, "build(...)");

            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");

            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e("Kennzeichen", "Failed to start purchase with respondeCode: " + billingResult.getResponseCode());
                Log.e("Kennzeichen", billingResult.getDebugMessage());
            }
        }
    }

    /**
     * Returns the one-time offer's formatted price, or an empty string when either the details or
     * the offer is missing.
     */
    public final String getFormattedPrice() {
        String formattedPrice;
        if (productDetails != null) {
            ProductDetails.OneTimePurchaseOfferDetails detailsOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
            formattedPrice = detailsOfferDetails != null ? detailsOfferDetails.getFormattedPrice() : null;
            if (formattedPrice != null) {
                return formattedPrice;
            }
        }
        return "";
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // ITEM_ALREADY_OWNED is handled like OK, so trying to buy again still runs handlePurchase
        // and unlocks the product.
        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) || (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("Kennzeichen", "User canceled purchase");
        } else {
            Log.e("Kennzeichen", "Error occurred");
        }
    }

    /**
     * Only the PURCHASED state grants access; pending and other states are ignored until a later
     * update. Acknowledgement is sent only for unacknowledged purchases and completes
     * asynchronously.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "build(...)");

                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        billingResult -> logAcknowledgement(billingResult));
            }
            // The pro flag is set right away, whatever the result of the acknowledgement; setValue
            // is used here, while the history callback uses postValue.
            AppState.Companion.getInstance().getProData().setValue(true);
        }
    }

    private static void logAcknowledgement(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i("Kennzeichen", "Successfully acknowledged purchase");
        } else {
            Log.e("Kennzeichen", "Failed to acknowledged purchase: " + billingResult.getResponseCode());
            Log.e("Kennzeichen", billingResult.getDebugMessage());
        }
    }

    /**
     * Compares product ids case-insensitively (the third argument is true); if several entries
     * match, the last one in the list is kept.
     */
    private static void onProductDetailsResponse(PurchaseManager purchaseManager, BillingResult billingResult, List<ProductDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        boolean hasResult = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (hasResult) {
            for (ProductDetails details : list) {
                if (StringsKt.equals(details.getProductId(), purchaseManager.productId, true)) {
                    purchaseManager.productDetails = details;
                }
            }
        } else {
            Log.e("Kennzeichen", "Failed to query product details with responseCode: " + billingResult.getResponseCode());
            Log.e("Kennzeichen", billingResult.getDebugMessage());
        }
    }

    /**
     * Compares product ids case-sensitively; the break calls handlePurchase at most once per
     * purchase, even if a purchase lists the id more than once.
     */
    private static void processPurchases(PurchaseManager purchaseManager, BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                List<String> products = purchase != null ? purchase.getProducts() : null;
                if (products != null) {
                    for (String str : products) {
                        if (Intrinsics.areEqual(str, purchaseManager.productId)) {
                            purchaseManager.handlePurchase(purchase);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The restored message depends only on a successful, non-empty history, not on whether any
     * record names productId; an error or an empty history shows the failure message instead.
     */
    private static void onPurchaseHistoryResponse(PurchaseManager purchaseManager, Activity activity, BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int stringId;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && (!list.isEmpty())) {
            for (PurchaseHistoryRecord record : list) {
                List<String> products = record != null ? record.getProducts() : null;
                if (products != null) {
                    for (String str : products) {
                        if (Intrinsics.areEqual(str, purchaseManager.productId)) {
                            // postValue is used here, unlike the setValue in handlePurchase, to
                            // set the same pro flag from this callback.
                            AppState.Companion.getInstance().getProData().postValue(true);
                            break;
                        }
                    }
                }
            }
            stringId = StringResIds.purchaseRestored;
        } else {
            stringId = StringResIds.purchaseRestoreFailed;
        }
        Toast.makeText(activity, stringId, Toast.LENGTH_LONG).show();
    }
}
