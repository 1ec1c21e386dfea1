/*
 * Debounced listener for the see-premium button, set by PremiumVideosFragment_ViewBinding. Each
 * accepted click calls the fragment's onClickSeePremium.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeePremiumClickListener extends DebouncingOnClickListener {
    final PremiumVideosFragment_ViewBinding viewBinding;
    final PremiumVideosFragment fragment;

    SeePremiumClickListener(PremiumVideosFragment_ViewBinding binding, PremiumVideosFragment premiumVideosFragment) {
        this.viewBinding = binding;
        this.fragment = premiumVideosFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickSeePremium();
    }
}
