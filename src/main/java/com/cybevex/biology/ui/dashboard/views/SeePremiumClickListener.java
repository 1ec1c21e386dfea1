/*
 * Debounced click handler for the see-premium button, attached by the view binding. It forwards
 * the click to the fragment, which switches the host to its first tab.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeePremiumClickListener extends DebouncingOnClickListener {
    final DashboardFragment_ViewBinding binding;
    final DashboardFragment fragment;

    SeePremiumClickListener(DashboardFragment_ViewBinding binding, DashboardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickSeePremiumBtn();
    }
}
