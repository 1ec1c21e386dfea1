/*
 * Routes the full-screen speed icon to onClickExoSpeed, the same handler name the video page's
 * speed icon calls.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the full-screen speed icon to the activity's onClickExoSpeed.
 */
class FullScreenSpeedClickListener extends DebouncingOnClickListener {
  FullScreenSpeedClickListener(FullScreenVideoActivity_ViewBinding binding, FullScreenVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final FullScreenVideoActivity_ViewBinding binding;

  final FullScreenVideoActivity activity;

  /**
   * A second tap on this or any debounced view, before the flag resets, is ignored.
   */
  @Override
  public void doClick(View view) {
    activity.onClickExoSpeed();
  }
}
