/*
 * Runs the free-videos screen the same way for every user, without checking user type. Every list
 * request either carries the free flag or asks for free videos. The callbacks in this package
 * append to the package-visible sections field, and taps index into it. Refresh, retry and
 * reconnecting all restart from the latest step.
 */
package com.cybevex.biology.freevideos.presenter;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.freevideos.views.FreeVideosView;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-videos screen built as a chain: latest, then top, then all-free, with each callback
 * appending to sections.
 */
public class FreeVideosPresenter extends BasePresenter<FreeVideosView> {
    private ApiService apiService;
    private AppPreferences session;
    /**
     * Replaced by an empty list at the start of every load, so earlier positions stop resolving
     * until the callbacks append again.
     */
    List<VideoSection> sections;
    /**
     * Read once in the constructor, so every request from this presenter uses the language stored
     * at creation.
     */
    private String languageCode;

    public FreeVideosPresenter(ApiService apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
        this.session = appPreferences;
        this.languageCode = appPreferences.getLanguageCode();
        this.sections = new ArrayList<>();
    }

    // Sections load one after another: each callback starts the next request.
    private void loadLatestVideos() {
        getView().showLoading();
        // Each load builds the sections anew, so a retry or reconnect does not repeat them; the
        // list shows the new ones, so a tap meanwhile finds no section that is gone.
        this.sections = new ArrayList<>();
        getView().showVideos(this.sections);
        this.apiService.getVideosByTypeAndFree("getlatestvideos", String.valueOf(5), this.languageCode, true).enqueue(new FreeLatestVideosCallback(this));
    }

    final void loadAllFreeVideos() {
        this.apiService.getVideosByTypeAndLanguage("getfreevideos", this.languageCode).enqueue(new FreeAllVideosCallback(this));
    }

    final void loadTopVideos() {
        this.apiService.getVideosByTypeAndFree("gettopvideos", String.valueOf(5), this.languageCode, true).enqueue(new FreeTopVideosCallback(this));
    }

    /**
     * Shared failure handler for the callbacks. It hides loading and shows a connection message
     * when the throwable's text names SocketTimeoutException or UnknownHostException. Otherwise it
     * shows the throwable's own message, which may be null. It does nothing once the view has
     * detached.
     */
    final void showError(Throwable t) {
        if (isViewAttached()) {
            getView().hideLoading();
            if (t.toString() != null) {
                if (t.toString().contains("SocketTimeoutException")) {
                    getView().showError(true, R.string.poor_internet_connection);
                } else if (t.toString().contains("UnknownHostException")) {
                    getView().showError(true, R.string.please_check_your_internet_connection);
                } else {
                    getView().showError(true, t.getMessage());
                }
            }
        }
    }

    /**
     * Latest-free is 0 and top is 1. A position beyond what has loaded throws
     * IndexOutOfBoundsException.
     */
    public void openSection(int position) {
        getView().openSection(this.sections.get(position));
    }

    /**
     * The video plays when the device is online or the preferences mark it as saved offline.
     * Otherwise the view shows the no-connection status with its go-offline choice.
     */
    public void openVideo(int position, int sectionPosition) {
        Video video = this.sections.get(sectionPosition).getVideos().get(position);
        if (MyApplication.isConnected() || this.session.isOfflineVideo(video)) {
            getView().playVideo(video);
        } else {
            getView().showConnectionStatus(R.string.no_connection, R.string.go_offline);
        }
    }

    /**
     * Disconnecting hides the videos but leaves sections filled until the next load clears them.
     */
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            getView().hideError();
            retry();
            return;
        }
        getView().hideVideos();
        getView().showError(true, R.string.please_check_your_internet_connection);
    }

    /**
     * Unlike retry, refresh first has the view rebuild its views before the chain restarts.
     */
    public void refresh() {
        getView().setupViews();
        loadLatestVideos();
    }

    public void retry() {
        loadLatestVideos();
    }
}
