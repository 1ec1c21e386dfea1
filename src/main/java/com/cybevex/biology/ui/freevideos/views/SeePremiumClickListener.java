package com.cybevex.biology.ui.freevideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the see-premium button; the fragment switches to the categories tab and goes
 * back.
 */
class SeePremiumClickListener extends DebouncingOnClickListener {
    final FreeVideosFragment_ViewBinding binding;
    final FreeVideosFragment fragment;
    SeePremiumClickListener(FreeVideosFragment_ViewBinding binding, FreeVideosFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickSeePremiumBtn();
    }
}
