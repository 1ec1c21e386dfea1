package com.cybevex.biology.ui.myPlaylist.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Maps PlaylistAdapter callbacks to the presenter. onItemClick opens the item at the given
 * position; onItemAction removes it. Positions pass through unchanged.
 */
class PlaylistItemListener implements ListItemListener {
    final MyPlaylistFragment fragment;

    PlaylistItemListener(MyPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getPresenter().openItem(position);
    }

    @Override
    public void onItemAction(int position) {
        fragment.getPresenter().deletePlaylist(position);
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {
    }
}
