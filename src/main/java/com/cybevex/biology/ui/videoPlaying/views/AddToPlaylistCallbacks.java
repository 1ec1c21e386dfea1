package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Forwards only player state changes, passing the state on as a playlist selection. Progress and
 * duration updates are ignored.
 */
class AddToPlaylistCallbacks implements PlayerCallbackListener {
    final AddToPlaylistDialogFragment fragment;
    AddToPlaylistCallbacks(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int position) {
        fragment.getPresenter().onPlaylistSelected(position);
    }

    @Override
    public void onProgressChanged(int progress, int max) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }
}
