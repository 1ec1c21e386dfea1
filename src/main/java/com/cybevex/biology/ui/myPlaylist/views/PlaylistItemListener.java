package com.cybevex.biology.ui.myPlaylist.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Maps PlaylistAdapter callbacks to the presenter. onStateChanged opens the item at the given
 * position; onDurationChanged removes it. Positions pass through unchanged.
 */
class PlaylistItemListener implements PlayerCallbackListener {
    final MyPlaylistFragment fragment;

    PlaylistItemListener(MyPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int position) {
        fragment.getPresenter().openItem(position);
    }

    @Override
    public void onDurationChanged(int position) {
        fragment.getPresenter().deletePlaylist(position);
    }

    @Override
    public void onProgressChanged(int currentPosition, int totalDuration) {
    }
}
