package com.cybevex.biology.ui.dashboard.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.ui.custom.ListItemListener;

// Passes a nested item's click on together with the position of its section.
class HorizontalItemClickForwarder implements ListItemListener {

    /**
     * The row's position is read when the click arrives, not at construction, so it follows moves
     * in the outer list.
     */
    final DashboardItemAdapter.ItemViewHolder holder;

    HorizontalItemClickForwarder(DashboardItemAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int data) {
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            holder.listener.onNestedItemClick(data, holder.getAdapterPosition());
        }
    }

    /**
     * These callbacks are no-ops. Only onItemClick reaches the outer listener.
     */
    @Override
    public void onNestedItemClick(int position, int parentPosition) {

    }

    @Override
    public void onItemAction(int position) {

    }
}
