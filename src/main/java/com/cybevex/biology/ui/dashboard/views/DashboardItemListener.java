package com.cybevex.biology.ui.dashboard.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Adapter callbacks routed to the presenter: a nested row opens a video and a row's action
 * opens a section.
 */
class DashboardItemListener implements ListItemListener {

    final DashboardFragment fragment;

    DashboardItemListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {
        fragment.getPresenter().openVideo(position, parentPosition);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemAction(int position) {
        fragment.getPresenter().openSection(position);
    }
}
