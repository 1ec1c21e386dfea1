package com.cybevex.biology.ui.subscription.views;

import i.u;

/**
 * Both outcomes hide the progress wheel; the response is not inspected.
 */
class HideProgressAltCallback implements i.d_2<Void> {
    final SubscriptionActivity activity;

    HideProgressAltCallback(SubscriptionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(i.b_2<Void> call, u<Void> response) {
        activity.hideProgress();
    }
    @Override
    public void a(i.b_2<Void> call, Throwable t) {
        this.activity.hideProgress();
    }

}
