/*
 * RecyclerView holder for a video card in the horizontal layout, with thumbnail, duration, title,
 * category name, free/premium label, popup menu icon and locked overlay.
 * PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding assigns and clears these fields
 * and routes popup icon clicks to onClickPopupMenuIv.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class PremiumVideosAdapter$VideoLayoutHorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    AppCompatImageView thumbIv;
    AppCompatTextView videoDurationTv;
    AppCompatTextView titleTv;
    AppCompatTextView categoryNameTv;
    AppCompatTextView freePremiumTv;
    AppCompatImageView popupMenuIv;
    FrameLayout videoLockedLayout;

    /**
     * PopupMenuClickListener calls this for debounced clicks on popupMenuIv.
     */
    public void onClickPopupMenuIv() {
        throw null;
    }

    @Override
    public void onClick(View view) {
        throw null;
    }

    protected PremiumVideosAdapter$VideoLayoutHorizontalViewHolder(View itemView) {
        super(itemView);
    }
}
