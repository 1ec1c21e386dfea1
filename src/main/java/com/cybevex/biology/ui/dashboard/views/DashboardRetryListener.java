/*
 * Retry handler for the error view. It hides the error view at once, then asks the presenter to
 * load again.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class DashboardRetryListener implements ErrorCaseView.RetryListener {

    final DashboardFragment fragment;

    DashboardRetryListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.errorCaseView.setVisibility(View.GONE);
        fragment.getPresenter().retry();
    }
}
