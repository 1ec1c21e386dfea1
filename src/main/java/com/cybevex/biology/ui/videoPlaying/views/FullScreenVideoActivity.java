/*
 * Shows one video full screen, driven by a VideoPlayerPresenter built from the intent's video
 * extra, the local video directory, an API service and app preferences. onCreate binds the views
 * before starting the presenter, and onResume asks the presenter to load the source. playVideo
 * hands a URI to VideoPlayer together with this screen's PlayerView. onPause pauses playback, and
 * the player is released only when the activity is finishing.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.playlist.presenter2.VideoPlayerPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.util.VideoFiles;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

public class FullScreenVideoActivity extends SimpleMvpActivity<VideoPlayerPresenter> implements FullScreenView {
    PlayerView simpleExoPlayerView;
    AppCompatImageView exoPlayerSpeedIv;
    AppCompatImageView exoPlayerSizeIv;

    public FullScreenVideoActivity() {
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * The extra key must stay "video", because createPresenter reads it back under that key.
     */
    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showSmallScreenIcon() {
        exoPlayerSizeIv.setImageResource(R.drawable.ic_small_view_arrow);
    }

    @Override
    public void onBackPressed() {
        // Clears autoplay in the presenter before the default back handling finishes the activity.
        getPresenter().clearAutoPlay();
        super.onBackPressed();
    }

    public void onClickExoSpeed() {
        // Anchors the speed menu to the speed icon using the overflow menu style. Picks from
        // menu_video_speed go to FullScreenSpeedMenuItemClickListener.
        final PopupMenu popupMenu = new PopupMenu(FullScreenVideoActivity.this, exoPlayerSpeedIv, 0, R.attr.actionOverflowMenuStyle, 0);
        popupMenu.getMenuInflater().inflate(R.menu.menu_video_speed, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FullScreenSpeedMenuItemClickListener(this));
        popupMenu.show();
    }

    public void onClickFullScreen() {
        // Leaving full screen is delegated to the presenter instead of calling finish() here.
        getPresenter().closeFullScreen();

    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        // The view fields stay null until this bind, so the presenter starts only after it.
        ButterKnife.bind(this);
        getPresenter().start();
    }

    @Override
    protected void onDestroy() {
        // A page recreated for a new configuration keeps the player and its position.
        if (isFinishing()) getPresenter().releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Playback pauses whenever this screen leaves the foreground, including when it is
        // finishing.
        getPresenter().pausePlayer();
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadVideoSource();
    }

    @Override
    public VideoPlayerPresenter createPresenter() {
        File root = VideoFiles.getVideoDir(this);
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this));
        // The intent must carry a "video" parcelable; without one, the presenter receives null.
        return new VideoPlayerPresenter(getIntent().getParcelableExtra("video"), apiService, root, AppPreferences.getInstance(this));
    }

    @Override
    public void playVideo(String uri) {
        VideoPlayer.getInstance()
                .play(FullScreenVideoActivity.this, Uri.parse(uri),
                        simpleExoPlayerView, new FullScreenPlaybackCallback(this));
    }

}
