/*
 * Routes a debounced click on the back icon, attached in MyPlaylistFragment_ViewBinding, to the
 * fragment's onClickBackIv, which hands it to the host activity's back handling.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final MyPlaylistFragment_ViewBinding binding;

    final MyPlaylistFragment fragment;

    BackClickListener(
            MyPlaylistFragment_ViewBinding binding, MyPlaylistFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickBackIv();
    }
}
