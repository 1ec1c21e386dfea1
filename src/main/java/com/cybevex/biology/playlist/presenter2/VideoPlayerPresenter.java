package com.cybevex.biology.playlist.presenter2;

import android.text.TextUtils;

import com.google.android.exoplayer2.PlaybackParameters;

import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.videoPlaying.views.FullScreenView;
import com.cybevex.biology.util.VideoFiles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/**
 * Full-screen playback presenter that drives the shared VideoPlayer instance.
 */
public class VideoPlayerPresenter extends BasePresenter<FullScreenView> {
    private Video video;
    private boolean autoPlay;

    /**
     * Used only for the label; setSpeed keeps it, so the label reads the speed last set (1f + "x"
     * at first).
     */
    private Float playbackSpeed = 1f;
    private ApiService apiService;
    private File localFile;
    private AppPreferences downloadManager;

    public VideoPlayerPresenter(Video video, ApiService apiService, File localFile, AppPreferences downloadManager) {
        this.video = video;
        this.autoPlay = true;
        this.apiService = apiService;
        this.localFile = localFile;
        this.downloadManager = downloadManager;

    }

    public void setSpeed(Float speed) {
        // The second argument is fixed at 1 for every speed.
        VideoPlayer.getInstance().setPlaybackParameters(new PlaybackParameters(speed, 1));
        playbackSpeed = speed;
    }


    public void start() {
        // An empty URL shows the end screen, but the views are still initialized.
        if (TextUtils.isEmpty(video.getPreviewUrl())) {
            getView().close();
        }
        getView().showSmallScreenIcon();
    }


    public void releasePlayer() {
        // Releases the player only while autoPlay is set. After clearAutoPlay or closeFullScreen,
        // this leaves the player as it is.
        if (autoPlay) {
            VideoPlayer.getInstance().release();
        }
    }

    public void pausePlayer() {
        // Calls pause regardless of autoPlay.
        VideoPlayer.getInstance().pause();
    }

    public void loadVideoSource() {
        // Prefer a downloaded copy over the remote URL; the file of a download still under way
        // is only a part.
        String localSource = downloadManager.isOfflineVideo(video) ? VideoFiles.findFileById(video.getVideoId(), localFile) : null;
        // An empty result means no downloaded file was found for this id.
        if (TextUtils.isEmpty(localSource))
            localSource = video.getPreviewUrl();
        getView().playVideo(localSource);

        VideoPlayer.getInstance().resume();
        getView().onMessage(playbackSpeed + "x");
    }

    public void clearAutoPlay() {
        autoPlay = false;
    }

    public void closeFullScreen() {
        autoPlay = false;
        getView().close();
    }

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
