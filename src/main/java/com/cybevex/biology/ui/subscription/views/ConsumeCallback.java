/*
 * Retrofit callback for the purchase-log request sent from SkuDetailsListener. On success and on
 * failure alike, it hides the activity's progress wheel, which it reaches through the listener
 * chain holder.parent.parent.activity.
 */
package com.cybevex.biology.ui.subscription.views;

import retrofit2.Response;

class ConsumeCallback implements retrofit2.Callback<Void> {
    final SkuDetailsListener holder;
    ConsumeCallback(SkuDetailsListener holder) {
        this.holder = holder;
    }
    @Override
    public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
        this.holder.parent.parent.activity.hideProgress();
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
        this.holder.parent.parent.activity.hideProgress();
    }


}
