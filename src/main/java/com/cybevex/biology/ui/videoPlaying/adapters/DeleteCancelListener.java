/*
 * Negative-button handler of the playlist delete dialog that only dismisses it, so no item action
 * reaches the row's listener.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
  DeleteCancelListener(PlaylistAdapter.PlaylistViewHolder holder) {
    this.holder = holder;
  }

  final PlaylistAdapter.PlaylistViewHolder holder;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
