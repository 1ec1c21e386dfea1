/*
 * Keeps rapid taps on try premium from running onClickTryPremiumBtn more than once.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the try-premium button to the activity's onClickTryPremiumBtn.
 */
class TryPremiumClickListener extends DebouncingOnClickListener {
  TryPremiumClickListener(VideoPlayingActivity_ViewBinding binding, VideoPlayingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final VideoPlayingActivity_ViewBinding binding;

  final VideoPlayingActivity activity;

  /**
   * Shares ButterKnife's static debounce flag with every other debounced listener on the page.
   */
  @Override
  public void doClick(View view) {
    activity.onClickTryPremiumBtn();
  }
}
