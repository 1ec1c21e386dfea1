/*
 * Debounced listener on the try-premium button. It forwards each accepted tap to the fragment's
 * onClickTryPremiumBtn, which opens the subscription flow through HomeActivity.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
    final FreeVideosFragment_ViewBinding binding;
    final FreeVideosFragment fragment;
    TryPremiumClickListener(FreeVideosFragment_ViewBinding binding, FreeVideosFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickTryPremiumBtn();
    }
}
