// Stand-in for Google Play Billing Library 1.x: com.android.billingclient.api.BillingClient.
// Play Billing needs Google Play, which a test host lacks. This stand-in answers as an account
// that has paid for nothing: setup succeeds, SKU details come back for the requested
// subscriptions, no purchase exists and the purchase flow returns no purchase. Only a test's own
// call to holdPurchase makes it hold a purchase. Answers are posted to the main thread, as Play's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private static String heldSku;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the account now owns a subscription to sku (null: owns nothing again). */
    public static void holdPurchase(String sku) {
        heldSku = sku;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Setup always succeeds here, and onBillingServiceDisconnected is never called,
                // unlike Play, which can fail setup or disconnect.
                listener.onBillingSetupFinished(OK);
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            // Every requested SKU gets details, whether or not it exists.
            details.add(new SkuDetails(sku, params.getSkuType()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(OK, details);
            }
        });
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final List<Purchase> history = heldSku == null
                ? Collections.<Purchase>emptyList()
                : Collections.singletonList(new Purchase(heldSku, context.getPackageName()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(OK, history);
            }
        });
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean owned = params.getSku() != null && params.getSku().equals(heldSku);
        final List<Purchase> purchases = owned
                ? Collections.singletonList(new Purchase(heldSku, activity.getPackageName()))
                : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // No purchase screen is shown, unlike Play: any SKU other than the held one gives
                // USER_CANCELED with a null list.
                listener.onPurchasesUpdated(owned ? OK : USER_CANCELED, purchases);
            }
        });
        return OK;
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

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
