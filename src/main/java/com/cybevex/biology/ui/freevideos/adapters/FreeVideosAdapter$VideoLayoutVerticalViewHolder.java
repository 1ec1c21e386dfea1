/*
 * Holds the views of one video card in a vertical list: thumbnail, duration, title and locked
 * overlay. FreeVideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding assigns all of them. Unlike
 * the horizontal card, it has no popup icon, and its binder attaches no click listener.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class FreeVideosAdapter$VideoLayoutVerticalViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
    AppCompatImageView thumbIv;

    AppCompatTextView videoDurationTv;

    AppCompatTextView titleTv;

    FrameLayout videoLockedLayout;

    protected FreeVideosAdapter$VideoLayoutVerticalViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
    }

}
