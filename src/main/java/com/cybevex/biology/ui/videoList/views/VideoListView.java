/*
 * Contract the video list presenter uses to drive its screen: list setup with or without the app
 * bar, progress, zero-case and error states, titles by string or resource, toasts, connection
 * headers, and opening a chosen video.
 */
package com.cybevex.biology.ui.videoList.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.videolist.presenter.VideoListPresenter;

import java.util.List;

public interface VideoListView extends MvpView<VideoListPresenter> {
    void showToast(int message);

    void setHeader(int res, int status);

    void openVideo(Video video);

    void setupList(boolean showAppBar);

    void showError(boolean hasMessage, Object error);

    void setTitleRes(int titleRes);

    void hideProgress();

    void showZeroCase(int zeroCaseTextRes);

    void showProgress();

    void setTitle(String title);

    void showVideos(List<Video> videos);

    void hideZeroCase();
}
