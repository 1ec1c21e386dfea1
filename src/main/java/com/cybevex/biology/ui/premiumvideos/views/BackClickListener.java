/*
 * Debounced listener for the back icon, set by PremiumVideosFragment_ViewBinding. Each accepted
 * click calls the fragment's onClickBackIv.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final PremiumVideosFragment_ViewBinding viewBinding;
    final PremiumVideosFragment fragment;

    BackClickListener(PremiumVideosFragment_ViewBinding binding, PremiumVideosFragment premiumVideosFragment) {
        this.viewBinding = binding;
        this.fragment = premiumVideosFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickBackIv();
    }
}
