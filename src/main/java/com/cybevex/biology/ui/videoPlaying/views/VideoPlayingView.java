package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.presenter2.VideoPlayingPresenter;

/**
 * Screen contract for the inline playback page, driven by VideoPlayingPresenter. showMessage takes a
 * string resource id, not text.
 */
public interface VideoPlayingView extends MvpView<VideoPlayingPresenter> {
    void refreshPager();
    void downloadVideo();

    void showMessage(int stringRes);

    void openFullScreen(Video video);

    void playVideo(String url);

    void shareVideo(String videoUrl);

    void showAddToPlaylist(Video video);

    void showVideo(Video video);
}
