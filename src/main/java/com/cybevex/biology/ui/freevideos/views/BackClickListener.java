/*
 * Debounced listener on the back icon. doClick forwards an accepted tap to the fragment's
 * onClickBackIv, and FreeVideosFragment_ViewBinding installs and removes it.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final FreeVideosFragment_ViewBinding binding;
    final FreeVideosFragment fragment;
    BackClickListener(FreeVideosFragment_ViewBinding binding, FreeVideosFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickBackIv();
    }
}
