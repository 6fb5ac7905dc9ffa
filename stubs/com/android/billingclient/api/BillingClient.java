// Stand-in for Google Play Billing (not served here): a store that answers unpaid. No purchase
// exists unless a test adds one with addTestPurchase; launchBillingFlow never sells (the user
// cancels). Answers reach the listeners later, posted on the main looper, as from the real store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingClient {

    public interface SkuType {
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    // the subscriptions the store holds, by sku
    private static final Map<String, Purchase> store = new LinkedHashMap<>();
    private static final Set<BillingClient> connected = Collections.newSetFromMap(new WeakHashMap<BillingClient, Boolean>());
    private static int lastToken;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only; the app never calls it. The store then holds a subscription to sku
     * (PURCHASED, not yet acknowledged), and every connected client's PurchasesUpdatedListener
     * hears of it (posted on the main looper).
     */
    public static void addTestPurchase(String sku) {
        store.put(sku, new Purchase(sku, "token" + (++lastToken), false));
        for (final BillingClient client : new ArrayList<>(connected)) {
            final List<Purchase> list = new ArrayList<>(store.values());
            post(new Runnable() {
                @Override
                public void run() {
                    client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list);
                }
            });
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        connected.add(this);
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        if (SkuType.SUBS.equals(skuType)) {
            list.addAll(store.values());
        }
        return new Purchase.PurchasesResult(list);
    }

    /** One SkuDetails per asked sku, in order; this store knows no price or period for them. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener skuListener) {
        final List<SkuDetails> list = new ArrayList<>();
        for (int i = 0; i < params.skus.size(); i++) {
            list.add(new SkuDetails());
        }
        post(new Runnable() {
            @Override
            public void run() {
                skuListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
            }
        });
    }

    /** The flow opens (OK) and the user leaves it unpaid: USER_CANCELED, no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        for (Map.Entry<String, Purchase> e : store.entrySet()) {
            if (e.getValue().getPurchaseToken().equals(params.purchaseToken)) {
                e.setValue(new Purchase(e.getKey(), params.purchaseToken, true));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
