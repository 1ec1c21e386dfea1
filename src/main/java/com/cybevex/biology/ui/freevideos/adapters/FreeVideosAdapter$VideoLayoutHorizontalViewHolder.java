/*
 * Holds the views of one video card in a horizontal list. The matching _ViewBinding class fills
 * its fields, and PopupMenuClickListener routes debounced taps on the popup-menu icon to
 * onClickPopupMenuIv.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class FreeVideosAdapter$VideoLayoutHorizontalViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
    AppCompatImageView thumbIv;

    AppCompatTextView videoDurationTv;

    AppCompatTextView titleTv;

    AppCompatTextView categoryNameTv;

    AppCompatTextView freePremiumTv;

    AppCompatImageView popupMenuIv;

    FrameLayout videoLockedLayout;

    protected FreeVideosAdapter$VideoLayoutHorizontalViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
    }

    public void onClickPopupMenuIv() {
        throw null;
    }

}
