package com.cybevex.biology.ui.dashboard.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Adapter callbacks routed to the presenter. Despite the names, progress opens a video and
 * duration opens a section.
 */
class DashboardItemListener implements PlayerCallbackListener {

    final DashboardFragment fragment;

    DashboardItemListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int position, int id) {
        fragment.getPresenter().openVideo(position, id);
    }

    @Override
    public void onStateChanged(int position) {

    }

    @Override
    public void onDurationChanged(int position) {
        fragment.getPresenter().openSection(position);
    }
}
