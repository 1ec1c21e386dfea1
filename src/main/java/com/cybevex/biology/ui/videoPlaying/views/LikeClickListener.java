/*
 * Lets the like layout pass only one tap until the debounce flag resets, so a double tap cannot
 * reach onClickLikeLayout twice.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the like layout to the activity's onClickLikeLayout.
 */
class LikeClickListener extends DebouncingOnClickListener {
  LikeClickListener(VideoPlayingActivity_ViewBinding binding, VideoPlayingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final VideoPlayingActivity_ViewBinding binding;

  final VideoPlayingActivity activity;

  /**
   * The tapped view is dropped, because onClickLikeLayout takes no arguments.
   */
  @Override
  public void doClick(View view) {
    activity.onClickLikeLayout();
  }
}
