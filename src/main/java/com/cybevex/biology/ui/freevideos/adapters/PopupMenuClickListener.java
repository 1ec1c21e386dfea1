/*
 * Debounced click listener for a horizontal card's popup-menu icon. doClick forwards an accepted
 * tap to the holder's onClickPopupMenuIv. The card's _ViewBinding creates it in its constructor
 * and removes it in unbind.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupMenuClickListener extends DebouncingOnClickListener {
    final FreeVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding binding;
    final FreeVideosAdapter$VideoLayoutHorizontalViewHolder holder;

    PopupMenuClickListener(FreeVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding binding, FreeVideosAdapter$VideoLayoutHorizontalViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickPopupMenuIv();
    }
}
