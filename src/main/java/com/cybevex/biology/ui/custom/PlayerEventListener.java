/*
 * Starts progress tracking for VideoPlayer: the first time the player reaches STATE_READY it
 * creates a handler and posts a PlaybackProgressChecker one second later. All other player events
 * are ignored.
 */
package com.cybevex.biology.ui.custom;

import android.os.Handler;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

class PlayerEventListener implements Player.EventListener {

  final VideoPlayer player;

  PlayerEventListener(VideoPlayer player) {
    this.player = player;
  }

  @Override public void onTimelineChanged(Timeline timeline, int reason) {

  }

  @Override public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

  }

  @Override public void onLoadingChanged(boolean isLoading) {

  }

  @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    try {
      // progressTrackingStarted keeps later READY states, such as after buffering or seeking, from
      // starting a second checker; VideoPlayer.play resets it for each new player.
      if (playbackState == Player.STATE_READY && !player.progressTrackingStarted) {

        // The new Handler is tied to the looper of the thread delivering this event.
        player.handler = new Handler();
        player.progressRunnable = new PlaybackProgressChecker(this);
        player.handler.postDelayed(player.progressRunnable, 1000);

        player.progressTrackingStarted = true;
      }
    } catch (Exception e) {
    }
  }

  @Override public void onPositionDiscontinuity(int reason) {

  }

  @Override public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {

  }

  @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override public void onRepeatModeChanged(int repeatMode) {

  }
}
