/*
 * Hooks the video page's player to its presenter's markWatched, as FullScreenPlaybackCallback does
 * in full screen.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.ui.custom.VideoPlayer;

/**
 * Once the watched share of the video is passed on the video page, asks the presenter to record the
 * learning point.
 */
class VideoPlaybackCallback implements VideoPlayer.PlayerCallback {
  VideoPlaybackCallback(VideoPlayingActivity activity) {
    this.activity = activity;
  }

  final VideoPlayingActivity activity;

  /**
   * Called by VideoPlayer when its completion threshold is reached, and nothing else is done here.
   */
  @Override
  public void onCompletionThreshold() {
    activity.getPresenter().markWatched();
  }
}
