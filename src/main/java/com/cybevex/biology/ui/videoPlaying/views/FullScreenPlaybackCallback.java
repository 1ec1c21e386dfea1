/*
 * Connects the full-screen player's completion-threshold event to the presenter's markWatched.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.ui.custom.VideoPlayer;

/**
 * Once the watched share of the video is passed in full screen, asks the presenter to record the
 * learning point.
 */
class FullScreenPlaybackCallback implements VideoPlayer.PlayerCallback {
  FullScreenPlaybackCallback(FullScreenVideoActivity activity) {
    this.activity = activity;
  }

  final FullScreenVideoActivity activity;

  /**
   * Does the same as VideoPlaybackCallback, so both screens record watching the same way.
   */
  @Override
  public void onCompletionThreshold() {
    activity.getPresenter().markWatched();
  }
}
