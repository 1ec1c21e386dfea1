package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Forwards only row clicks, as a playlist selection. Nested-row clicks and row actions are
 * ignored.
 */
class AddToPlaylistCallbacks implements ListItemListener {
    final AddToPlaylistDialogFragment fragment;
    AddToPlaylistCallbacks(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getPresenter().onPlaylistSelected(position);
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {

    }

    @Override
    public void onItemAction(int position) {

    }
}
