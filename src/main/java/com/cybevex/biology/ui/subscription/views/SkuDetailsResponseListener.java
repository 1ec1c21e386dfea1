/*
 * Receives the SKU details requested by BillingSetupListener and reaches the activity's plans and
 * billing client through its parent. On any code other than 0, or on a null list, it stops, so the
 * purchase-history query never runs.
 */
package com.cybevex.biology.ui.subscription.views;

import com.android.billingclient.api.SkuDetails;
import com.cybevex.biology.subscription.model.SubscriptionPlan;

import java.util.List;

/**
 * Second step: copies getOriginalJson() onto the plans whose id matches getSku(), then starts the next query.
 */
class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {
        final BillingSetupListener parent;
        SkuDetailsResponseListener(BillingSetupListener parent) {
            this.parent = parent;
        }
        @Override
        public void onSkuDetailsResponse(int responseCode, List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
            // Response code 0 means OK.
            if (responseCode == 0 && skuDetailsList != null) {
                for (SkuDetails skuDetail : skuDetailsList) {
                    // Every detail is checked against every plan. If two details share one plan
                    // id, that plan ends up holding the second detail's JSON.
                    for (SubscriptionPlan plan : parent.activity.subscriptionItems) {
                        if (skuDetail.getSku().equalsIgnoreCase(plan.getSubscriptionId())) {
                            plan.setTransactionId(skuDetail.getOriginalJson());
                        }
                    }
                }

                // Purchase history is queried only after the JSON is copied, so the plans that
                // SkuDetailsListener hands to the presenter already carry it.
                parent.activity.billingClient.queryPurchaseHistoryAsync("subs", new SkuDetailsListener(this));
            }
        }
    }
