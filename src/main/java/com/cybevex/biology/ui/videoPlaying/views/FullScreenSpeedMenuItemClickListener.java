package com.cybevex.biology.ui.videoPlaying.views;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.cybevex.biology.R;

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
    Float speed = 1f;
    if (item.getItemId() == R.id.speed_0_5x) speed = 0.5f;
    else if (item.getItemId() == R.id.speed_0_75x) speed = 0.75f;
    else if (item.getItemId() == R.id.speed_1_25x) speed = 1.25f;
    else if (item.getItemId() == R.id.speed_1_5x) speed = 1.5f;
    else if (item.getItemId() == R.id.speed_2x) speed = 2f;
    activity.getPresenter().setSpeed(speed);
    return true;
  }
}
