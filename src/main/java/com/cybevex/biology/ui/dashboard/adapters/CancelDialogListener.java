/*
 * Dialog button handler that only closes its dialog on click, leaving the row behind the stored
 * view holder untouched.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    CancelDialogListener(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
