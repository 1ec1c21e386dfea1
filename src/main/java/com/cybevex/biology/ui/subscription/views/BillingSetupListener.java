package com.cybevex.biology.ui.subscription.views;

import com.android.billingclient.api.k;
import com.android.billingclient.api.u;
import com.cybevex.biology.subscription.model.SubscriptionPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * First step: once the client reports code 0, asks for details of every plan id as "subs".
 */
class BillingSetupListener implements k {
        final SubscriptionActivity activity;

        BillingSetupListener(SubscriptionActivity activity) {
            this.activity = activity;
        }
        @Override
        public void a(int responseCode) {
            // Response code 0 means the billing client is ready.
            if (responseCode == 0) {
                // One id per plan, in plan order; duplicates are not removed.
                List<String> skuList = new ArrayList<>();
                for (SubscriptionPlan plan : activity.subscriptionItems) {
                    skuList.add(plan.getSubscriptionId());
                }
                u.a_2 builder = u.c();
                builder.a(skuList);
                builder.a("subs");

                activity.billingClient.a(builder.a(), new SkuDetailsResponseListener(this));
            }
        }
        @Override
        public void a() {}
    }
