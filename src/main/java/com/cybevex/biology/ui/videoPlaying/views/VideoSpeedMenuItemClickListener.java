/*
 * Turns a tap on a playback-speed popup menu item into a speed value and passes it to the video
 * page's presenter; onMenuItemClick maps the item through speedOf and always reports the click as
 * handled.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.cybevex.biology.R;

/**
 * Handles the speed menu on the video page: each item of menu_video_speed sets its playback
 * speed through the presenter.
 */
class VideoSpeedMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  VideoSpeedMenuItemClickListener(VideoPlayingActivity activity) {
    this.activity = activity;
  }

  final VideoPlayingActivity activity;

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // speedOf never returns null, so setSpeed always gets a value; for example the speed_1_5x item
    // gives 1.5f.
    activity.getPresenter().setSpeed(speedOf(item));
    return true;
  }

  /** The playback speed of a menu_video_speed item; 1x for any other item. */
  static Float speedOf(MenuItem item) {
    // Starts at 1x so the 1x item, or any id not tested below, falls through every branch
    // unchanged.
    Float speed = 1f;
    if (item.getItemId() == R.id.speed_0_5x) speed = 0.5f;
    else if (item.getItemId() == R.id.speed_0_75x) speed = 0.75f;
    else if (item.getItemId() == R.id.speed_1_25x) speed = 1.25f;
    else if (item.getItemId() == R.id.speed_1_5x) speed = 1.5f;
    else if (item.getItemId() == R.id.speed_2x) speed = 2f;
    return speed;
  }
}
