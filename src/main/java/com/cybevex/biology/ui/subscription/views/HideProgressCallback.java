/*
 * Retrofit callback for logging the first purchase's JSON in onPurchasesUpdated. Whether the call
 * succeeds or fails, it hides SubscriptionActivity's progress wheel, and it never reads the
 * response body.
 */
package com.cybevex.biology.ui.subscription.views;

import retrofit2.Response;

class HideProgressCallback implements retrofit2.Callback<Void> {
        final SubscriptionActivity activity;

        HideProgressCallback(SubscriptionActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
            activity.hideProgress();
        }
        @Override
        public void onFailure(retrofit2.Call<Void> call, Throwable t) {
            this.activity.hideProgress();
        }
    }
