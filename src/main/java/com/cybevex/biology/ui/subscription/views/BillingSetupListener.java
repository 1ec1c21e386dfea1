/*
 * First step of the billing chain that SubscriptionActivity starts. Once the billing connection
 * reports ready, it collects every loaded plan's subscription id and asks the client for their
 * details. The result goes to SkuDetailsResponseListener, which keeps this listener as its parent.
 */
package com.cybevex.biology.ui.subscription.views;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.cybevex.biology.subscription.model.SubscriptionPlan;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener implements BillingClientStateListener {
        final SubscriptionActivity activity;

        BillingSetupListener(SubscriptionActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onBillingSetupFinished(int responseCode) {
            // Response code 0 means the billing client is ready.
            if (responseCode == 0) {
                // The SKU list follows plan order. subscriptionItems is already set here because
                // onSubscriptionPlansLoaded assigns it before starting the connection.
                List<String> skuList = new ArrayList<>();
                for (SubscriptionPlan plan : activity.subscriptionItems) {
                    skuList.add(plan.getSubscriptionId());
                }
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList);
                // "subs" makes the query cover subscription products rather than one-time items.
                builder.setType("subs");

                activity.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener(this));
            }
        }
        @Override
        public void onBillingServiceDisconnected() {}
    }
