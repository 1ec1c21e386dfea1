/*
 * Contract the presenter uses to drive the free-videos screen: toggling loading, error and list
 * visibility, showing sections, opening a section or a video, and reporting connection status.
 * FreeVideosFragment implements it, and showError takes either a message String or an Integer
 * resource id.
 */
package com.cybevex.biology.ui.freevideos.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.freevideos.presenter.FreeVideosPresenter;
import com.cybevex.biology.model.Video;

import java.util.List;

public interface FreeVideosView extends MvpView<FreeVideosPresenter> {
    void setupViews();
    void hideLoading();
    void showLoading();
    void hideError();
    void hideVideos();

    void openSection(VideoSection section);
    void showVideos(List<VideoSection> sections);
    void playVideo(Video video);
    void showError(boolean isText, Object object);

    void showConnectionStatus(int msg, int type);
}
