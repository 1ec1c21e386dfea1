/*
 * Dialog button handler for a delete confirmation. It closes the dialog first, then reports the
 * holder's current adapter position to the holder's listener as an item action.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    ConfirmDeleteListener(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Nothing is deleted when holder.getAdapterPosition() equals RecyclerView.NO_POSITION. The dialog still
        // closes.
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            // The position is read at click time, so it reflects any moves in the list made while
            // the dialog was open.
            holder.listener.onItemAction(holder.getAdapterPosition());
        }
    }
}
