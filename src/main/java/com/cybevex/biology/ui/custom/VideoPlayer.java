/*
 * Single shared ExoPlayer holder, obtained through getInstance, that plays one video URI into a
 * PlayerView. play reuses the player when the URI matches, and otherwise releases it and builds
 * and prepares a new one with an adaptive track selector and a progressive media source. Each new
 * player gets a PlayerEventListener that starts PlaybackProgressChecker, which reads player,
 * handler and callback from here. pause, resume and requestPlay share wasPlaying to restore or
 * force playback.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;

import com.cybevex.biology.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayer {

  SimpleExoPlayer player;
  private static VideoPlayer instance = null;
  private Handler uiHandler;
  private com.google.android.exoplayer2.trackselection.TrackSelector trackSelector;
  private com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory trackSelectionFactory;

  /**
   * Handler and progressRunnable are set by PlayerEventListener; release uses them to stop
   * polling.
   */
  Handler handler;

  Runnable progressRunnable;

  private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

  private String userAgent;

  private Uri videoUri;

  private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;

  private Context context;
  private boolean wasPlaying;

  /**
   * Reset for each newly built player so its first READY state starts tracking.
   */
  boolean progressTrackingStarted;

  PlayerCallback callback;

  private VideoPlayer() {

  }

  public void pause() {

    if (player != null) {

      // Remembers whether playback was requested so resume can restore it; pause then resume on a
      // paused player stays paused.
      wasPlaying = player.getPlayWhenReady();
      player.setPlayWhenReady(false);
    }
  }

  public void resume() {

    if (player != null) {

      player.setPlayWhenReady(wasPlaying);
    }
  }

  public void requestPlay() {
    // Forces the next resume to play, whatever pause stored.
    wasPlaying = true;
  }

  public void release() {

    if (player != null) {
      player.release();
    }

    if (handler != null && progressRunnable != null) {
      handler.removeCallbacks(progressRunnable);
    }

    // handler and progressRunnable are kept, but with player null, pause, resume and
    // setPlaybackParameters do nothing until play builds a new one.
    player = null;
  }

  private HttpDataSource.Factory createUpstreamFactory(DefaultBandwidthMeter bandwidthMeter) {
    return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
  }

  public static VideoPlayer getInstance() {

    if (instance == null) {
      instance = new VideoPlayer();
    }
    return instance;
  }

  public void play(Context context, Uri videoUri, PlayerView simpleExoPlayerView,
      PlayerCallback callback) {

    // Context is stored even when play returns early below; createDataSourceFactory reads it.
    this.context = context;
    if (context == null || videoUri == null || simpleExoPlayerView == null) return;

    if (videoUri.equals(this.videoUri) && player != null) {
      // Same video already prepared: reuse the player.
    } else {
      // The player of the earlier video, if any, is let go before the new one is built.
      release();
      uiHandler = new Handler();
      // userAgent and context must be set before createDataSourceFactory, which reads both.
      userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
      trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();

      trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(trackSelectionFactory);

      player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

      this.videoUri = videoUri;

      mediaDataSourceFactory = createDataSourceFactory(bandwidthMeter);

      // The media source gets a data source factory built without a bandwidth meter, unlike
      // mediaDataSourceFactory.
      com.google.android.exoplayer2.source.MediaSource videoSource =
          new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(createDataSourceFactory(null), new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()).createMediaSource(this.videoUri);

      player.prepare(videoSource);

      progressTrackingStarted = false;

      // Only a new player takes the callback; a reused player keeps the one given when it was
      // built.
      this.callback = callback;
      // One PlayerEventListener for each new player; a reused player keeps its own.
      player.addListener(new PlayerEventListener(this));
    }

    player.clearVideoSurface();
    // The cast requires the PlayerView's surface to be a SurfaceView, or it throws
    // ClassCastException.
    player.setVideoSurfaceView((SurfaceView) simpleExoPlayerView.getVideoSurfaceView());
    // Seeks one millisecond past the current position, e.g. 5000 to 5001.
    player.seekTo(player.getCurrentPosition() + 1);
    simpleExoPlayerView.setPlayer(player);
  }

  private com.google.android.exoplayer2.upstream.DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
    return new DefaultDataSourceFactory(context, bandwidthMeter, createUpstreamFactory(bandwidthMeter));
  }

  public void setPlaybackParameters(PlaybackParameters playBackParams) {
    if (player != null) {
      player.setPlaybackParameters(playBackParams);
    }
  }

  public interface PlayerCallback {

    void onCompletionThreshold();
  }
}
