package com.cybevex.biology.ui.subscription.views;

import i.u;

/**
 * Both outcomes hide the progress wheel; the response is not inspected.
 */
class HideProgressCallback implements i.d_2<Void> {
        final SubscriptionActivity activity;

        HideProgressCallback(SubscriptionActivity activity) {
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
