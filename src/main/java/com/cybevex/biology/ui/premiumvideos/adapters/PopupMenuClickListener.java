/*
 * Click listener that PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding sets on the
 * popup menu icon. Each accepted click is forwarded to the holder's onClickPopupMenuIv.
 * DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
 * thread.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupMenuClickListener extends DebouncingOnClickListener {
    final PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding viewBinding;
    final PremiumVideosAdapter$VideoLayoutHorizontalViewHolder viewHolder;

    PopupMenuClickListener(PremiumVideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding binding, PremiumVideosAdapter$VideoLayoutHorizontalViewHolder holder) {
        this.viewBinding = binding;
        this.viewHolder = holder;
    }

    @Override
    public void doClick(View view) {
        this.viewHolder.onClickPopupMenuIv();
    }
}
