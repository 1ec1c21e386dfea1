/*
 * VideoPlayerPresenter uses these calls to play a video by uri, show messages, swap to the
 * small-screen icon or close the full-screen player.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.playlist.presenter2.VideoPlayerPresenter;

/**
 * Screen contract for the full-screen player, driven by VideoPlayerPresenter.
 */
public interface FullScreenView extends MvpView<VideoPlayerPresenter> {
    void onMessage(String message);

    void close();

    void showSmallScreenIcon();

    void playVideo(String uri);
}
