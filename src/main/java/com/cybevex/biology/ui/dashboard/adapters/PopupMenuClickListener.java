/*
 * Click handler for a row's popup-menu icon, attached through the holder's view binding. As a
 * DebouncingOnClickListener it drops rapid repeat clicks, and it passes one click on to the
 * holder's onClickPopupMenuIv.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupMenuClickListener extends DebouncingOnClickListener {
    final VideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding binding;
    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    PopupMenuClickListener(VideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding binding,
            VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickPopupMenuIv();
    }
}
