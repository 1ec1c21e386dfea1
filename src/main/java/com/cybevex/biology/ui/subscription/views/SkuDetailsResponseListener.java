package com.cybevex.biology.ui.subscription.views;

import com.android.billingclient.api.s;
import com.android.billingclient.api.v;
import com.cybevex.biology.subscription.model.SubscriptionPlan;

import java.util.List;

/**
 * Second step: copies a() onto the plans whose id matches b(), then starts the next query.
 */
class SkuDetailsResponseListener implements v {
        final BillingSetupListener parent;
        SkuDetailsResponseListener(BillingSetupListener parent) {
            this.parent = parent;
        }
        @Override
        public void a(int responseCode, List<com.android.billingclient.api.s> skuDetailsList) {
            // Response code 0 means OK.
            if (responseCode == 0 && skuDetailsList != null) {
                for (s skuDetail : skuDetailsList) {
                    for (SubscriptionPlan plan : parent.activity.subscriptionItems) {
                        if (skuDetail.b().equalsIgnoreCase(plan.getSubscriptionId())) {
                            // Plans with no match keep whatever transaction id they had.
                            plan.setTransactionId(skuDetail.a());
                        }
                    }
                }

                // Runs only on code 0 with a list; otherwise the chain stops here and the plans
                // are never shown.
                parent.activity.billingClient.a("subs", new SkuDetailsListener(this));
            }
        }
    }
