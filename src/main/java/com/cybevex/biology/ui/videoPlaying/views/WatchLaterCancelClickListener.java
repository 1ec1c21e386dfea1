/*
 * A dialog button listener that only dismisses the dialog it is handed; it makes no presenter
 * call, so nothing is sent.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.content.DialogInterface;

/**
 * No in the watch-later dialog: closes it without adding the video.
 */
class WatchLaterCancelClickListener implements DialogInterface.OnClickListener {
  WatchLaterCancelClickListener(VideoPlayingActivity activity) {
    this.activity = activity;
  }

  final VideoPlayingActivity activity;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
