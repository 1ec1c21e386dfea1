/*
 * Positive-button handler for a delete dialog. It always dismisses the dialog, then passes the
 * holder's position to the holder's listener as an item action.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    DeleteConfirmListener(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // Nothing is deleted when holder.getAdapterPosition() equals RecyclerView.NO_POSITION. The dialog still
        // closes.
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            // The position is read again when the button is clicked, so changes to the list while
            // the dialog was showing are taken into account.
            holder.listener.onItemAction(holder.getAdapterPosition());
        }
    }
}
