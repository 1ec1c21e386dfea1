package com.cybevex.biology.ui.subscription.views;

import i.u;

/**
 * Hides the activity's progress whichever way the request ends; the response body is ignored.
 */
class ConsumeCallback implements i.d_2<Void> {
    final SkuDetailsListener holder;
    ConsumeCallback(SkuDetailsListener holder) {
        this.holder = holder;
    }
    @Override
    public void a(i.b_2<Void> call, u<Void> response) {
        // Reaches the activity through SkuDetailsListener → SkuDetailsResponseListener →
        // BillingSetupListener.
        this.holder.parent.parent.activity.hideProgress();
    }

    @Override
    public void a(i.b_2<Void> call, Throwable t) {
        this.holder.parent.parent.activity.hideProgress();
    }


}
