package com.cybevex.biology.ui.freevideos.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Maps adapter player callbacks to presenter actions: a progress change opens a video, a duration
 * change opens a section.
 */
class ItemActionListener implements PlayerCallbackListener {
    final FreeVideosFragment fragment;

    ItemActionListener(FreeVideosFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int position, int param) {
        fragment.getPresenter().openVideo(position, param);
    }

    @Override
    public void onDurationChanged(int position) {
        fragment.getPresenter().openSection(position);
    }

    @Override
    public void onStateChanged(int position) {
        // Not handled on this screen.
    }
}
