package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceView;

import c.c.a.b.A;
import c.c.a.b.j.k;
import c.c.a.b.j.m;
import c.c.a.b.j.o;
import c.c.a.b.j.r;
import c.c.a.b.k.y;
import c.c.a.b.t;

import com.cybevex.biology.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Single shared player. play builds a new player only when the URI changes or no player exists.
 */
public class VideoPlayer {

  A player;
  private static VideoPlayer instance = null;
  private Handler uiHandler;
  private c.c.a.b.i.i_2 trackSelector;
  private c.c.a.b.i.g_2.a_2 dataSourceFactory;

  Handler handler;

  Runnable progressRunnable;

  private static final k bandwidthMeter = new k();

  private String userAgent;

  private Uri videoUri;

  private c.c.a.b.j.f_2.a_2 mediaDataSourceFactory;

  private Context context;
  /**
   * pause saves the play state here and resume restores it.
   */
  private boolean wasPlaying;

  boolean progressTrackingStarted;

  PlayerCallback callback;

  private VideoPlayer() {

  }

  public void pause() {

    if (player != null) {

      wasPlaying = player.c();
      player.a(false);
    }
  }

  public void resume() {

    if (player != null) {

      player.a(wasPlaying);
    }
  }

  public void requestPlay() {
    // Makes the next resume start playback whatever state pause saved.
    wasPlaying = true;
  }

  public void release() {

    if (player != null) {
      player.a();
    }

    // Stops the progress checker so it cannot fire after release.
    if (handler != null && progressRunnable != null) {
      handler.removeCallbacks(progressRunnable);
    }

    // With player cleared, the next play builds a fresh player even for the same URI.
    player = null;
  }

  private r.b_2 createUpstreamFactory(k bandwidthMeter) {
    return new o(userAgent, bandwidthMeter);
  }

  public static VideoPlayer getInstance() {

    if (instance == null) {
      instance = new VideoPlayer();
    }
    return instance;
  }

  public void play(Context context, Uri videoUri, SimpleExoPlayerView simpleExoPlayerView,
      PlayerCallback callback) {

    this.context = context;
    // context is stored before the null check, so even a rejected call replaces it.
    if (context == null || videoUri == null || simpleExoPlayerView == null) return;

    if (videoUri.equals(this.videoUri) && player != null) {
      // Same video already prepared: reuse the player.
    } else {
      uiHandler = new Handler();
      userAgent = y.a(context, context.getString(R.string.app_name));
      dataSourceFactory = new c.c.a.b.i.a_2.a_3(bandwidthMeter);

      trackSelector = new c.c.a.b.i.d_2(dataSourceFactory);

      player = c.c.a.b.g_2.a(context, trackSelector);

      this.videoUri = videoUri;

      mediaDataSourceFactory = createCacheFactory(bandwidthMeter);

      // The media source gets a cache factory built without a bandwidth meter, unlike
      // mediaDataSourceFactory.
      c.c.a.b.g.f_2 videoSource =
          new c.c.a.b.g.f_2(this.videoUri, createCacheFactory(null), new c.c.a.b.d.c_2(), uiHandler, null);

      player.a(videoSource);

      // A new video resets this flag so PlayerEventListener starts a fresh checker on its first
      // ready state.
      progressTrackingStarted = false;

      // The callback is replaced only for a new video. Replaying the same URI keeps the earlier
      // callback.
      this.callback = callback;
    }

    player.k();
    player.b((SurfaceView) simpleExoPlayerView.getVideoSurfaceView());
    player.a(player.getCurrentPosition() + 1);
    // A new PlayerEventListener is added on every call, including when the same video is reused.
    player.a(new PlayerEventListener(this));
    simpleExoPlayerView.setPlayer(player);
  }

  private c.c.a.b.j.f_2.a_2 createCacheFactory(k bandwidthMeter) {
    return new m(context, bandwidthMeter, createUpstreamFactory(bandwidthMeter));
  }

  public void setPlaybackParameters(t playBackParams) {
    if (player != null) {
      player.a(playBackParams);
    }
  }

  public interface PlayerCallback {

    void onCompletionThreshold();
  }
}
