/*
 * A dialog click listener that pairs with the cancel listener: both dismiss the dialog, but only
 * this one goes on to the presenter.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.content.DialogInterface;

/**
 * Yes in the watch-later dialog: closes it and asks the presenter to add the video to watch later.
 */
class WatchLaterConfirmClickListener implements DialogInterface.OnClickListener {
  WatchLaterConfirmClickListener(VideoPlayingActivity activity) {
    this.activity = activity;
  }

  final VideoPlayingActivity activity;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Dismissing first means the dialog is already gone before the presenter call runs, even if
    // that call throws.
    dialog.dismiss();
    activity.getPresenter().addToWatchLater();
  }
}
