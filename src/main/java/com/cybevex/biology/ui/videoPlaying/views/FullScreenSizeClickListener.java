/*
 * Routes the full-screen size icon to onClickFullScreen, the handler name the video page's size
 * icon also uses.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the full-screen size icon to the activity's onClickFullScreen.
 */
class FullScreenSizeClickListener extends DebouncingOnClickListener {
  FullScreenSizeClickListener(FullScreenVideoActivity_ViewBinding binding, FullScreenVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final FullScreenVideoActivity_ViewBinding binding;

  final FullScreenVideoActivity activity;

  /**
   * Debounced with the flag all ButterKnife listeners share, so rapid taps act once.
   */
  @Override
  public void doClick(View view) {
    activity.onClickFullScreen();
  }
}
