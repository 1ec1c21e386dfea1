/*
 * Routes a debounced click on the see-premium button to the fragment, which casts its host to
 * HomeActivity and selects that activity's first tab.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeePremiumClickListener extends DebouncingOnClickListener {
    final MyPlaylistFragment_ViewBinding binding;

    final MyPlaylistFragment fragment;

    SeePremiumClickListener(
            MyPlaylistFragment_ViewBinding binding, MyPlaylistFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickSeePremiumBtn();
    }
}
