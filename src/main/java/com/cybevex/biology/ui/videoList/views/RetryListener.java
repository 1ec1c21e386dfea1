/*
 * Retry hook for the video list's error view: it hides that view, then asks the fragment's
 * presenter to retry loading.
 */
package com.cybevex.biology.ui.videoList.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class RetryListener implements ErrorCaseView.RetryListener {
    final VideoListFragment fragment;

    RetryListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.errorCaseView.setVisibility(View.GONE);
        fragment.getPresenter().retry();
    }
}
