/*
 * Retrofit callback for a bodiless call that only hides the subscription screen's progress
 * indicator, both on a response of any HTTP status and on a failed request.
 */
package com.cybevex.biology.ui.subscription.views;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DismissProgressCallback implements Callback<Void> {
    final SubscriptionActivity activity;

    DismissProgressCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        activity.hideProgress();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        activity.hideProgress();
    }
}
