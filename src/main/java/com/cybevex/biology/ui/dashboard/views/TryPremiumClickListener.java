/*
 * Debounced click handler for the try-premium button, attached by the view binding. It forwards
 * the click to the fragment, which opens the host's subscription flow.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
    final DashboardFragment_ViewBinding binding;
    final DashboardFragment fragment;

    TryPremiumClickListener(DashboardFragment_ViewBinding binding, DashboardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickTryPremiumBtn();
    }
}
