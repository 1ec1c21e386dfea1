/*
 * Debounced click handler that forwards a click to the activity's onClickActionBtn; ButterKnife's
 * base class drops repeat clicks arriving in quick succession before doClick runs.
 */
package com.cybevex.biology.ui.subscription.views;

import android.view.View;

class SecondActionClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SubscriptionActivity_ViewBinding binding;
    final SubscriptionActivity activity;

    SecondActionClickListener(SubscriptionActivity_ViewBinding binding, SubscriptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickActionBtn();
    }
}
