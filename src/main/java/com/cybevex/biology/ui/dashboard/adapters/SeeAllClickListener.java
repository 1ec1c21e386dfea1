/*
 * Click handler for a section row's see-all view. Butter Knife's debouncing base drops rapid
 * repeat clicks before doClick, and doClick hands the click to the holder's position check.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeAllClickListener extends DebouncingOnClickListener {

    final DashboardItemAdapter$ItemViewHolder_ViewBinding binding;

    final DashboardItemAdapter.ItemViewHolder holder;

    SeeAllClickListener(DashboardItemAdapter$ItemViewHolder_ViewBinding binding, DashboardItemAdapter.ItemViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClickSeeAllVideoLayout();
    }
}
