/*
 * Routes a debounced click on the try-premium button to the fragment, which casts its host to
 * HomeActivity and asks it to open the subscription screen.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
    final MyPlaylistFragment_ViewBinding binding;

    final MyPlaylistFragment fragment;

    TryPremiumClickListener(
            MyPlaylistFragment_ViewBinding binding, MyPlaylistFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickTryPremiumBtn();
    }
}
