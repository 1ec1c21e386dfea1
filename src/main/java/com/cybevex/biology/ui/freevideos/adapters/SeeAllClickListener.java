/*
 * Debounced click listener for a section row's see-all layout. doClick forwards an accepted tap to
 * the holder's onClickSeeAllVideoLayout. The row's _ViewBinding installs it and removes it in
 * unbind.
 */
package com.cybevex.biology.ui.freevideos.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeAllClickListener extends DebouncingOnClickListener {
    final FreeVideoItemAdapter$ItemViewHolder_ViewBinding binding;
    final FreeVideoItemAdapter$ItemViewHolder holder;
    SeeAllClickListener(FreeVideoItemAdapter$ItemViewHolder_ViewBinding binding, FreeVideoItemAdapter$ItemViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickSeeAllVideoLayout();
    }
}
