/*
 * Hosts inline playback of one video under a VideoPlayingPresenter and implements the
 * VideoPlayingView calls that show details, play a URI, share, download and open other screens.
 * Most button handlers forward to the presenter. The watch-later confirmation, speed menu and
 * description toggle are handled here. Playback pauses in onPause, reloads in onResume and is
 * released only when the activity is destroyed while finishing. A new intent swaps the presenter's
 * video without recreating the screen.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.presenter2.VideoPlayingPresenter;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.service.VideoDownloadService;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.cybevex.biology.ui.videoPlaying.adapters.VideoPagerAdapter;
import com.cybevex.biology.util.ColumnCalculator;
import com.cybevex.biology.util.VideoFiles;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

public class VideoPlayingActivity extends SimpleMvpActivity<VideoPlayingPresenter> implements VideoPlayingView {
    /**
     * Overwritten with the caller's application context on every start call, never with an
     * activity context, so holding it does not keep an activity alive.
     */
    static Context appContext;
    PlayerView simpleExoPlayerView;
    AppCompatImageView exoPlayerSpeedIv;
    AppCompatImageView exoPlayerSizeIv;

    AppCompatTextView videoNameTv;
    AppCompatTextView videoCategoryTv;
    AppCompatImageView descriptionVisibilityToggleIv;
    AppCompatTextView videoDescriptionTv;
    TabLayout tabLayout;
    ViewPager viewPager;
    AppCompatButton tryPremiumBtn;
    AppCompatButton seePremiumBtn;
    LinearLayout premiumLayoutLL;
    /**
     * Replaced on each showVideo call, so refreshPager needs showVideo to have run at least once.
     */
    private VideoPagerAdapter pagerAdapter;

    public VideoPlayingActivity() {
    }

    public static void start(Context context, Video video) {
        appContext = context.getApplicationContext();
        AppPreferences mPreferences = AppPreferences.getInstance(context);
        // Paid content for a free user goes to the subscription screen instead. For example, a
        // non-free video with isFreeUser() true never opens this activity. Every other combination
        // launches this activity with the video under the "video" key.
        if (!video.isFreeVideo() && mPreferences.getUser().isFreeUser()) {
            SubscriptionActivity.start(context);
        } else {
            Intent intent = new Intent(context, VideoPlayingActivity.class);
            intent.putExtra("video", video);
            context.startActivity(intent);
        }
    }

    @Override
    public void refreshPager() {
        pagerAdapter.refresh();
    }

    @Override
    public void downloadVideo() {
        // No video is passed here; the service is started with only this activity as context.
        VideoDownloadService.startService(VideoPlayingActivity.this);
    }

    @Override
    public void showVideo(Video video) {
        videoNameTv.setText(video.getTitle());
        // An empty or null category hides its label entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(video.getCategoryName())) {
            videoCategoryTv.setVisibility(View.VISIBLE);
            videoCategoryTv.setText(video.getCategoryName());
        } else {
            videoCategoryTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(video.getDescription())) {
            videoDescriptionTv.setText(video.getDescription());
        } else {
            videoDescriptionTv.setText(R.string.no_description_available);
        }
        // Each call builds a fresh adapter for the given video and replaces the old one on the
        // pager.
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this, video);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every tab page alive so swiping never recreates them.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        tabLayout.setupWithViewPager(viewPager);
        exoPlayerSizeIv.setImageResource(R.drawable.ic_full_view_arrow);
        AppPreferences mPreferences = AppPreferences.getInstance(this);
        // Free users see the try-for-free label and the see-premium button is hidden. Paying users
        // lose the whole premium block.
        if (mPreferences.getUser().isFreeUser()) {
            tryPremiumBtn.setText(R.string.try_premium_for_free);
            seePremiumBtn.setVisibility(View.GONE);
        } else {
            premiumLayoutLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void shareVideo(String videoUrl) {

        // The share template takes two arguments in order: the video URL, then a store listing
        // link built from this app's package name.
        String message = String.format(
                getString(R.string.share_app_text_video),
                videoUrl,
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        ColumnCalculator.shareText(this, message);
    }


    public void onClickLikeLayout() {
    }

    public void onClickWatchLaterLayout() {
        // This only asks for confirmation; what happens next is left to
        // WatchLaterConfirmClickListener and WatchLaterCancelClickListener.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.watch_later);
        builder.setMessage(R.string.do_you_want_to_watch_this_video_later);
        builder.setPositiveButton(android.R.string.yes, new WatchLaterConfirmClickListener(this));
        builder.setNegativeButton(android.R.string.no, new WatchLaterCancelClickListener(this));
        builder.show();
    }

    public void onClickShareLayout() {
        getPresenter().shareVideo();
    }

    public void onClickSaveLayout() {
        getPresenter().addToDownloadQueue();

    }

    public void onClickAddToPlaylistLayout() {
        getPresenter().showAddToPlaylist();
    }

    public void onClickExoSpeed() {
        // Same popup setup as the full-screen page, but picks go to
        // VideoSpeedMenuItemClickListener.
        final PopupMenu popupMenu = new PopupMenu(
                VideoPlayingActivity.this,
                exoPlayerSpeedIv, 0,
                R.attr.actionOverflowMenuStyle, 0);
        popupMenu.getMenuInflater().inflate(R.menu.menu_video_speed, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new VideoSpeedMenuItemClickListener(this));
        popupMenu.show();
    }

    public void onClickFullScreen() {
        getPresenter().openFullScreen();
    }

    public void onClickVideoDescriptionVisibilityToggle() {
        // Only GONE counts as collapsed. A description in any other state, such as INVISIBLE, is
        // collapsed on tap and the arrow then points down.
        if (videoDescriptionTv.getVisibility() == View.GONE) {
            descriptionVisibilityToggleIv.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            videoDescriptionTv.setVisibility(View.VISIBLE);
        } else {
            descriptionVisibilityToggleIv.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            videoDescriptionTv.setVisibility(View.GONE);
        }
    }

    public void onClickTryPremiumBtn() {
        SubscriptionActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // The theme must be set before setContentView so the inflated layout picks up night or day
        // colours.
        setTheme(appPreferences.isNightModeOn() ? R.style.NightTheme : R.style.DayTheme);
        setContentView(R.layout.activity_video_playing);
        ButterKnife.bind(this);
        // Called only after ButterKnife.bind, so the view fields are already set.
        getPresenter().showVideoInfo();
    }

    @Override
    protected void onDestroy() {
        // A page recreated for a new configuration keeps the player and its position.
        if (isFinishing()) getPresenter().releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in line with the video now handed to the
        // presenter.
        setIntent(intent);
        getPresenter().setVideo(intent.getParcelableExtra("video"));
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when the full-screen page opens on top of this one.
        getPresenter().pausePlayer();
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the source on every return to the foreground, which pairs with the pause in
        // onPause.
        getPresenter().loadVideoSource();

    }

    @Override
    public VideoPlayingPresenter createPresenter() {
        File root = VideoFiles.getVideoDir(this);
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this));
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // The argument order differs from the full-screen presenter: the API service comes first,
        // then the video from the "video" extra.
        return new VideoPlayingPresenter(apiService, getIntent().getParcelableExtra("video"), root, appPreferences);
    }

    @Override
    public void showAddToPlaylist(Video video) {
        AddToPlaylistDialogFragment dialogFragment = AddToPlaylistDialogFragment.newInstance(video);
        dialogFragment.show(getSupportFragmentManager(), AddToPlaylistDialogFragment.class.getName());
    }

    @Override
    public void playVideo(String uri) {
        VideoPlayer.getInstance()
                .play(VideoPlayingActivity.this, Uri.parse(uri),
                        simpleExoPlayerView, new VideoPlaybackCallback(this));
    }

    @Override
    public void showMessage(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openFullScreen(Video video) {
        // This page stays underneath, paused rather than finished, while the full-screen page
        // plays the given video.
        FullScreenVideoActivity.start(this, video);
    }
}
