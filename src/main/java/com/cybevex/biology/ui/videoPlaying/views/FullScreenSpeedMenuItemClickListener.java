/*
 * Turns a picked speed menu item into a setSpeed call on the full-screen presenter.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * Handles the speed menu in full screen: each item of menu_video_speed sets its playback speed
 * through the presenter.
 */
class FullScreenSpeedMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  FullScreenSpeedMenuItemClickListener(FullScreenVideoActivity activity) {
    this.activity = activity;
  }

  final FullScreenVideoActivity activity;

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Reuses VideoSpeedMenuItemClickListener.speedOf, so both screens map menu items to speeds
    // alike.
    activity.getPresenter().setSpeed(VideoSpeedMenuItemClickListener.speedOf(item));
    // Returning true marks the click as consumed.
    return true;
  }
}
