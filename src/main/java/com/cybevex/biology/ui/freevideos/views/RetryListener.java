/*
 * Handles the error view's retry tap by hiding the error view first, then asking the fragment's
 * presenter to retry.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class RetryListener implements ErrorCaseView.RetryListener {
    final FreeVideosFragment fragment;

    RetryListener(FreeVideosFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.errorCaseView.setVisibility(View.GONE);
        fragment.getPresenter().retry();
    }
}
