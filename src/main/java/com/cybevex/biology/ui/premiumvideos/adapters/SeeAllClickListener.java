/*
 * Click listener that PremiumVideoItemAdapter$ItemViewHolder_ViewBinding sets on the see-all
 * layout. It forwards each accepted click to the holder's onClickSeeAllVideoLayout, after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.cybevex.biology.ui.premiumvideos.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeAllClickListener extends DebouncingOnClickListener {
    final PremiumVideoItemAdapter$ItemViewHolder_ViewBinding viewBinding;
    final PremiumVideoItemAdapter$ItemViewHolder viewHolder;

    SeeAllClickListener(PremiumVideoItemAdapter$ItemViewHolder_ViewBinding binding, PremiumVideoItemAdapter$ItemViewHolder holder) {
        this.viewBinding = binding;
        this.viewHolder = holder;
    }

    @Override
    public void doClick(View view) {
        this.viewHolder.onClickSeeAllVideoLayout();
    }
}
