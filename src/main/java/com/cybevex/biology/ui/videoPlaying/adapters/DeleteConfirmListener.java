package com.cybevex.biology.ui.videoPlaying.adapters;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On confirm, closes the dialog and reports the row through onItemAction, unless
 * getAdapterPosition() gives NO_POSITION.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
  DeleteConfirmListener(PlaylistAdapter.PlaylistViewHolder holder) {
    this.holder = holder;
  }

  final PlaylistAdapter.PlaylistViewHolder holder;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
      holder.listener.onItemAction(holder.getAdapterPosition());
    }
  }
}
