package com.cybevex.biology.ui.dashboard.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

// Passes a nested item's click on together with the position of its section.
class HorizontalItemClickForwarder implements PlayerCallbackListener {

    /**
     * The row's position is read when the click arrives, not at construction, so it follows moves
     * in the outer list.
     */
    final DashboardItemAdapter.ItemViewHolder holder;

    HorizontalItemClickForwarder(DashboardItemAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(int data) {
        if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {
            holder.listener.onProgressChanged(data, holder.getAdapterPosition());
        }
    }

    /**
     * These callbacks are no-ops. Only onStateChanged reaches the outer listener.
     */
    @Override
    public void onProgressChanged(int current, int total) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }
}
