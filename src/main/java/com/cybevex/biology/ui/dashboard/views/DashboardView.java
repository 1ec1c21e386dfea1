/*
 * Contract the presenter uses to drive the dashboard screen. It toggles progress, error and list
 * visibility, delivers sections, and routes to a section or a video.
 */
package com.cybevex.biology.ui.dashboard.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.dashboard.presenter.DashboardPresenter;
import com.cybevex.biology.model.Video;

import java.util.List;

public interface DashboardView extends MvpView<DashboardPresenter> {

    void setupViews();

    void hideProgress();

    void showProgress();

    void hideError();

    void hideVideos();

    void openSection( VideoSection videoSection);

    void showVideos( List<VideoSection> videoSections);

    void playVideo( Video video);

    /**
     * error is either a String message or an int string resource id. isErrorText false asks for
     * the generic message.
     */
    void showError(boolean isErrorText, Object error);

    void showConnectionStatus(int msg, int type);
}
