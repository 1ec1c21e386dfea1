/*
 * Handles the error view's retry button: hides the error view, then asks the presenter to reload
 * the rankings as a pull-to-refresh does.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class RankingsRetryListener implements ErrorCaseView.RetryListener {
    final UserRankingsFragment fragment;

    RankingsRetryListener(UserRankingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.errorCaseView.setVisibility(View.GONE);

        fragment.getPresenter().onPullToRefresh();
    }
}
