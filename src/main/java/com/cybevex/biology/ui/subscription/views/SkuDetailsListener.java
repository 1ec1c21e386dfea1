package com.cybevex.biology.ui.subscription.views;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.subscription.presenter.SubscriptionListPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;

import java.util.List;

/**
 * Last step of the billing chain: it logs every returned entry whose getSku() matches a plan id, then
 * has the presenter show the plans.
 */
class SkuDetailsListener implements PurchaseHistoryResponseListener {
        final SkuDetailsResponseListener parent;

        SkuDetailsListener(SkuDetailsResponseListener parent) {
            this.parent = parent;
        }
        @Override
        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
            // Response code 0 means OK.
            if (responseCode == 0 && purchasesList != null) {

                for (com.android.billingclient.api.Purchase sku : purchasesList) {
                    // Each match starts its own request and progress show, so duplicate plan ids
                    // log twice.
                    for (SubscriptionPlan plan : parent.parent.activity.subscriptionItems) {
                        // Entries with a null getSku() are skipped; ids are compared ignoring case.
                        if (sku.getSku() != null && sku.getSku().equalsIgnoreCase(plan.getSubscriptionId())) {
                            parent.parent.activity.showProgress();

                            ApiService service = RetrofitClient.createService(ApiService.class,
                                    RetrofitClient.getClient(parent.parent.activity));
                            service.logAndroidSubscription(sku.getOriginalJson()).enqueue(new ConsumeCallback(this));
                        }
                    }
                }

                // The presenter can be null once the activity is torn down, so it is checked.
                SubscriptionListPresenter subscriptionListPresenter = parent.parent.activity.getPresenter();
                if (subscriptionListPresenter != null)
                    subscriptionListPresenter.showPlans(parent.parent.activity.subscriptionItems);

            }
        }
    }
