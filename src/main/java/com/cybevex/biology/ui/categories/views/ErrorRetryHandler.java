/*
 * Runs when the error view's retry control fires: it hides the fragment's error view first, then
 * asks the presenter to retry.
 */
package com.cybevex.biology.ui.categories.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class ErrorRetryHandler implements ErrorCaseView.RetryListener {
    final CategoriesFragment fragment;

    ErrorRetryHandler(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.errorCaseView.setVisibility(View.GONE);
        fragment.getPresenter().retry();
    }
}
