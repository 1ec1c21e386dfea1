/*
 * Debounced listener for the try-premium button, set by PremiumVideosFragment_ViewBinding. Each
 * accepted click calls the fragment's onClickTryPremium.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
    final PremiumVideosFragment_ViewBinding viewBinding;
    final PremiumVideosFragment fragment;

    TryPremiumClickListener(PremiumVideosFragment_ViewBinding binding, PremiumVideosFragment premiumVideosFragment) {
        this.viewBinding = binding;
        this.fragment = premiumVideosFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickTryPremium();
    }
}
