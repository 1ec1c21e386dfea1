/*
 * Drives the dashboard screen through a chain of network requests, where each callback adds one
 * video section to a shared list, redraws the view and starts the next request. The featured step
 * runs first, then latest, then top. The fourth step is trending for premium users and all-free
 * for free users. Taps resolve their positions against whatever the chain has added so far, and
 * refresh, retry or reconnecting restart the chain from featured.
 */
package com.cybevex.biology.dashboard.presenter;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.dashboard.views.DashboardView;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter extends BasePresenter<DashboardView> {
    private ApiService apiService;
    private AppPreferences session;
    /**
     * Package-visible so the callbacks in this package can append to it. Each load replaces it
     * with a new list.
     */
    List<VideoSection> sections;
    private String languageCode;

    public DashboardPresenter(ApiService apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
        this.session = appPreferences;
        this.languageCode = appPreferences.getLanguageCode();
        this.sections = new ArrayList<>();
    }

    // Sections load one after another: each callback starts the next request.
    private void loadFeaturedVideos() {
        getView().showProgress();
        // Each load builds the sections anew, so a retry or reconnect does not repeat them; the
        // list shows the new ones, so a tap meanwhile finds no section that is gone.
        this.sections = new ArrayList<>();
        getView().showVideos(this.sections);
        this.apiService.getVideosByTypeAndTotal("getfeaturedvideos", String.valueOf(1), this.languageCode).enqueue(new FeaturedVideosCallback(this));
    }

    private void loadLatestFreeVideos() {
        getView().showProgress();
        this.apiService.getVideosByTypeAndFree("getlatestvideos", String.valueOf(5), this.languageCode, true).enqueue(new LatestFreeVideosCallback(this));
    }

    private void loadLatestPremiumVideos() {
        getView().showProgress();
        this.apiService.getVideosByTypeAndTotal("getlatestvideos", String.valueOf(5), this.languageCode).enqueue(new LatestPremiumVideosCallback(this));
    }

    /**
     * The callbacks call these later steps, so they are not private. Unlike the first two steps,
     * they do not call showProgress, and the indicator an earlier step showed stays up.
     */
    final void loadTopFreeVideos() {
        this.apiService.getVideosByTypeAndFree("gettopvideos", String.valueOf(5), this.languageCode, true).enqueue(new TopFreeVideosCallback(this));
    }

    final void loadTopPremiumVideos() {
        this.apiService.getVideosByTypeAndTotal("gettopvideos", String.valueOf(5), this.languageCode).enqueue(new TopPremiumVideosCallback(this));
    }

    final void loadTrendingVideos() {
        this.apiService.getVideosByTypeAndTotal("gettrendingvideos", String.valueOf(5), this.languageCode).enqueue(new TrendingVideosCallback(this));
    }

    /**
     * Chooses the branch by user type. Free users continue with top-free and all-free, others with
     * top-premium and trending.
     */
    final void loadLatestVideos() {
        if (this.session.getUser().isFreeUser()) {
            loadLatestFreeVideos();
        } else {
            loadLatestPremiumVideos();
        }
    }

    final void loadAllFreeVideos() {
        this.apiService.getVideosByTypeAndLanguage("getfreevideos", this.languageCode).enqueue(new AllFreeVideosCallback(this));
    }

    /**
     * Handles transport failures from any step by matching exception names in the throwable's
     * text. For example, "java.net.SocketTimeoutException: timeout" gives the poor-connection
     * message. Any other failure shows the throwable's own message. It passes true, whereas the
     * callbacks' HTTP-error path passes false.
     */
    final void showError(Throwable t) {
        if (isViewAttached()) {
            getView().hideProgress();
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
     * Positions follow the order sections were added, so featured is 0 and latest is 1. An index
     * past what has loaded so far throws IndexOutOfBoundsException.
     */
    public void openSection(int position) {
        getView().openSection(this.sections.get(position));
    }

    /**
     * A video plays when the device is online or the preferences report it as stored offline.
     * Otherwise the view shows the no-connection status with a go-offline option.
     */
    public void openVideo(int position, int sectionPosition) {
        Video video = this.sections.get(sectionPosition).getVideos().get(position);
        if (MyApplication.isConnected() || this.session.isOfflineVideo(video)) {
            getView().playVideo(video);
        } else {
            getView().showConnectionStatus(R.string.no_connection, R.string.go_offline);
        }
    }

    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            getView().hideError();
            retry();
            return;
        }
        getView().hideVideos();
        getView().showError(true, R.string.please_check_your_internet_connection);
    }

    public void refresh() {
        getView().setupViews();
        loadFeaturedVideos();
    }

    public void retry() {
        loadFeaturedVideos();
    }
}
