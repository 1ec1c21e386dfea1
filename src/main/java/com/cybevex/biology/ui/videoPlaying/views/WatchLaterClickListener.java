/*
 * Forwards a tap on the watch-later layout to the activity, relying on the debouncing base class
 * so taps arriving in quick succession are filtered before doClick runs.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the watch-later layout to the activity's onClickWatchLaterLayout.
 */
class WatchLaterClickListener extends DebouncingOnClickListener {
  WatchLaterClickListener(VideoPlayingActivity_ViewBinding binding, VideoPlayingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final VideoPlayingActivity_ViewBinding binding;

  final VideoPlayingActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClickWatchLaterLayout();
  }
}
