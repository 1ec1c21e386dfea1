package com.cybevex.biology.playlist.presenter2;

import android.text.TextUtils;

import c.c.a.b.t;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingView;
import com.cybevex.biology.util.VideoFiles;

import i.b_2;
import i.d_2;
import i.u;

import java.io.File;

/**
 * Presenter for one video's page: download queue, watch later, sharing and playlist actions.
 * setVideo can swap the video.
 */
public class DownloadPresenter extends BasePresenter<VideoPlayingView> {
    private AppPreferences downloadManager;
    private Video video;

    private ApiService apiService;
    private File localFile;

    public DownloadPresenter(ApiService apiService, Video video, File localFile, AppPreferences downloadManager) {
        this.apiService = apiService;
        this.video = video;
        this.localFile = localFile;

        this.downloadManager = downloadManager;
    }

    /**
     * Swapping re-shows the info, which also requests playback, then refreshes the pager.
     */
    public void setVideo(Video video) {
        this.video = video;
        showVideoInfo();
        getView().refreshPager();
    }

    public void setSpeed(Float speed) {
        VideoPlayer.getInstance().setPlaybackParameters(new t(speed, 1));
    }

    /**
     * Queues only a video that is neither downloaded nor already pending, and the toast tells
     * which case applied. downloadVideo is called on the view in all three cases.
     */
    public void addToDownloadQueue() {
        if (downloadManager.isOfflineVideo(video))
            getView().showToast(R.string.video_already_downloaded);
        else if (downloadManager.isPendingDownloadVideo(video))
            getView().showToast(R.string.video_is_in_download_queue);
        else {
            getView().showToast(R.string.video_added_in_download_queue);
            downloadManager.addPendingDownloadVideo(video);
        }
        getView().downloadVideo();
    }

    public void showVideoInfo() {
        getView().showVideo(video);
        VideoPlayer.getInstance().requestPlay();
    }


    /**
     * Release here and pause in resumePlayer, the same mapping as in VideoPlayerPresenter.
     */
    public void pausePlayer() {
        VideoPlayer.getInstance().release();
    }

    public void resumePlayer() {
        VideoPlayer.getInstance().pause();
    }

    public void showLocalSource() {
        // Prefer a downloaded copy over the remote URL
        String localSource = VideoFiles.findFileById(video.getId(), localFile);
        if (TextUtils.isEmpty(localSource))
            localSource = video.getVideoUrl();
        getView().setVideoSource(localSource);
        VideoPlayer.getInstance().resume();
    }

    public void showFile() {
        getView().showAddToPlaylist(video);
    }

    public void showVideoDetails() {
        getView().openFullScreen(video);
    }

    public void showVideoUrl() {
        getView().shareVideo(video.getShareUrl());
    }

    /**
     * A reply where d() is false shows nothing. Failures toast only for timeouts and unknown
     * hosts.
     */
    public void addToWatchLater() {
        apiService.addVideoToWatchLater(String.valueOf(video.getId())).a(new d_2<Void>() {
            @Override
            public void a(b_2<Void> call, u<Void> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.d()) {
                    getView().showToast(R.string.added_to_watch_later);
                }
            }

            @Override
            public void a(b_2<Void> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showToast(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showToast(R.string.please_check_your_internet_connection);
                    }
                }
            }
        });
    }

    public void markWatched() {
        // The result of this request is ignored
        apiService.addLearningPoint(String.valueOf(video.getId()))
                .a(new d_2<Object>() {
                    @Override
                    public void a(b_2<Object> call, u<Object> response) {

                    }

                    @Override
                    public void a(b_2<Object> call, Throwable throwable) {

                    }
                });
    }
}
