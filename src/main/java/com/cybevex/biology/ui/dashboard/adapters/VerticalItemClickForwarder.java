package com.cybevex.biology.ui.dashboard.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.ui.custom.ListItemListener;

// Passes a nested item's click on together with the position of its section.
class VerticalItemClickForwarder implements ListItemListener {

    /**
     * The row's position is read at click time, not stored, so it stays correct after the outer
     * list shifts.
     */
    final DashboardItemAdapter.ItemViewHolder holder;

    VerticalItemClickForwarder(DashboardItemAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int data) {
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            holder.listener.onNestedItemClick(data, holder.getAdapterPosition());
        }
    }

    /**
     * Only onItemClick is forwarded. Nested adapters calling the other callbacks have no
     * effect.
     */
    @Override
    public void onNestedItemClick(int position, int parentPosition) {

    }

    @Override
    public void onItemAction(int position) {

    }
}
