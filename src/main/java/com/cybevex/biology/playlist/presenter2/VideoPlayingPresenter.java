/*
 * Drives one video's playback screen. It keeps the current video and turns user actions into calls
 * on the view, the app-wide VideoPlayer singleton, the download records in AppPreferences and
 * ApiService. Playback starts through showVideoInfo, which shows the video and asks the player to
 * play, and through loadVideoSource, which picks a local or remote source and resumes. Most
 * methods call getView() with no check, so they must run while a view is attached; only the
 * network callbacks test isViewAttached first.
 */
package com.cybevex.biology.playlist.presenter2;

import android.text.TextUtils;

import com.google.android.exoplayer2.PlaybackParameters;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingView;
import com.cybevex.biology.util.VideoFiles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/**
 * Presenter for one video's page: download queue, watch later, sharing and playlist actions.
 * setVideo can swap the video.
 */
public class VideoPlayingPresenter extends BasePresenter<VideoPlayingView> {
    /**
     * An AppPreferences, used here for its downloaded and pending-download video records.
     */
    private AppPreferences downloadManager;
    private Video video;

    private ApiService apiService;
    /**
     * Passed to VideoFiles.findFileById together with the video id to find a downloaded copy.
     */
    private File localFile;

    public VideoPlayingPresenter(ApiService apiService, Video video, File localFile, AppPreferences downloadManager) {
        this.apiService = apiService;
        this.video = video;
        this.localFile = localFile;

        this.downloadManager = downloadManager;
    }

    /**
     * Swapping re-shows the info, which also requests playback, then refreshes the pager.
     */
    public void setVideo(Video video) {
        // The new video is stored before showVideoInfo reads it.
        this.video = video;
        showVideoInfo();
        getView().refreshPager();
    }

    public void setSpeed(Float speed) {
        // Speed is the first PlaybackParameters argument and pitch stays 1. For example, 1.5f
        // plays half again as fast at normal pitch. speed must not be null, because it is unboxed
        // to a float.
        VideoPlayer.getInstance().setPlaybackParameters(new PlaybackParameters(speed, 1));
    }

    /**
     * Queues only a video that is neither downloaded nor already pending, and the toast tells
     * which case applied. downloadVideo is called on the view in all three cases.
     */
    public void addToDownloadQueue() {
        // The offline check comes first, so a video that is both downloaded and pending gets the
        // already-downloaded message.
        if (downloadManager.isOfflineVideo(video))
            getView().showMessage(R.string.video_already_downloaded);
        else if (downloadManager.isPendingDownloadVideo(video))
            getView().showMessage(R.string.video_is_in_download_queue);
        else {
            getView().showMessage(R.string.video_added_in_download_queue);
            downloadManager.addPendingDownloadVideo(video);
        }
        getView().downloadVideo();
    }

    public void showVideoInfo() {
        getView().showVideo(video);
        VideoPlayer.getInstance().requestPlay();
    }


    /**
     * Releases the shared player; pausePlayer only pauses it, as in VideoPlayerPresenter.
     */
    public void releasePlayer() {
        VideoPlayer.getInstance().release();
    }

    public void pausePlayer() {
        VideoPlayer.getInstance().pause();
    }

    public void loadVideoSource() {
        // Prefer a downloaded copy over the remote URL; the file of a download still under way
        // is only a part.
        String localSource = downloadManager.isOfflineVideo(video) ? VideoFiles.findFileById(video.getVideoId(), localFile) : null;
        // Covers both a video not marked offline and a marked one for which findFileById gave null
        // or an empty path. In either case the preview URL is played.
        if (TextUtils.isEmpty(localSource))
            localSource = video.getPreviewUrl();
        getView().playVideo(localSource);
        VideoPlayer.getInstance().resume();
    }

    public void showAddToPlaylist() {
        getView().showAddToPlaylist(video);
    }

    public void openFullScreen() {
        getView().openFullScreen(video);
    }

    public void shareVideo() {
        // Shares the preview URL, the same remote address that loadVideoSource falls back to,
        // never a local path.
        getView().shareVideo(video.getPreviewUrl());
    }

    /**
     * A reply where isSuccessful() is false shows nothing. Failures toast only for timeouts and unknown
     * hosts.
     */
    public void addToWatchLater() {
        // The server takes the video id as a string.
        apiService.addVideoToWatchLater(String.valueOf(video.getVideoId())).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.isSuccessful()) {
                    getView().showMessage(R.string.added_to_watch_later);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                // Matches on the text of toString(), which starts with the exception's class name.
                // Any other failure shows nothing.
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showMessage(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showMessage(R.string.please_check_your_internet_connection);
                    }
                }
            }
        });
    }

    /**
     * Reports the video as watched by sending its id to addLearningPoint.
     */
    public void markWatched() {
        // The result of this request is ignored
        apiService.addLearningPoint(String.valueOf(video.getVideoId()))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable throwable) {

                    }
                });
    }
}
