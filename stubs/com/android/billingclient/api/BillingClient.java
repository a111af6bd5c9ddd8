// Stand-in for Google Play Billing (not served here); it connects and lists each product asked for with a price from its own
// table below, but answers unpaid: no purchases, and every purchase flow ends as the user cancelling it (USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    // The store's own price list: the n-th product asked for in a query gets the n-th row (cycling): price and period (no free trial).
    private static final String[][] PRICES = {{"$1.99", "P1W"}, {"$4.99", "P1M"}, {"$29.99", "P1Y"}};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.FEATURE_NOT_SUPPORTED : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(queryCode()), new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(queryCode()), new ArrayList<>()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        queryPurchaseHistoryAsync(params.getProductType(), listener);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (int i = 0; ready && params.getSkusList() != null && i < params.getSkusList().size(); i++)
                list.add(new SkuDetails(product(params.getSkusList().get(i), params.getSkuType(), i)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(queryCode()), list));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        try {
            for (int i = 0; ready && params.getProductList() != null && i < params.getProductList().size(); i++) {
                QueryProductDetailsParams.Product asked = params.getProductList().get(i);
                list.add(new ProductDetails(product(asked.getProductId(), asked.getProductType(), i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(queryCode()), list));
    }

    // A product as Play describes it (the fields SkuDetails and ProductDetails read), priced from the row of its position.
    private static String product(String id, String type, int position) throws JSONException {
        String[] row = PRICES[position % PRICES.length];
        JSONObject phase = new JSONObject().put("formattedPrice", row[0]).put("billingPeriod", row[1]).put("recurrenceMode", 1);
        JSONObject offer = new JSONObject().put("offerIdToken", "offer-" + position).put("pricingPhases", new JSONArray().put(phase));
        return new JSONObject().put("productId", id).put("type", type).put("price", row[0])
                .put("price_currency_code", "USD").put("subscriptionPeriod", row[1]).put("subscriptionOfferDetails", new JSONArray().put(offer)).toString();
    }

    // The flow opens, and the user leaves it without paying: the listener hears USER_CANCELED and no purchase.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED)));
    }

    private int queryCode() {
        return ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : code == BillingResponseCode.USER_CANCELED ? "User canceled" : "Google Play Billing is not available");
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
