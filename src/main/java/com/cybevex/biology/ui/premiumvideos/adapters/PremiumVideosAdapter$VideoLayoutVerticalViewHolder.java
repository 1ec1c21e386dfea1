/*
 * RecyclerView holder for a video card in the vertical layout. Unlike the horizontal holder, it
 * has only thumbnail, duration, title and locked overlay, with no category, label or popup menu.
 * PremiumVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding sets and clears its fields.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class PremiumVideosAdapter$VideoLayoutVerticalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    AppCompatImageView thumbIv;
    AppCompatTextView videoDurationTv;
    AppCompatTextView titleTv;
    FrameLayout videoLockedLayout;

    @Override
    public void onClick(View view) {
        throw null;
    }

    protected PremiumVideosAdapter$VideoLayoutVerticalViewHolder(View itemView) {
        super(itemView);
    }
}
