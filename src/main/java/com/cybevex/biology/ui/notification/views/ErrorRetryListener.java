/*
 * Retry handler for the notification error view: it hides the error view and asks the fragment's
 * presenter to load notifications again.
 */
package com.cybevex.biology.ui.notification.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class ErrorRetryListener implements ErrorCaseView.RetryListener {
    private final NotificationListFragment fragment;

    ErrorRetryListener(NotificationListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // Reads the fragment's bound error view, so a retry must only happen while the fragment's
        // views are bound.
        fragment.errorCaseView.setVisibility(View.GONE);
        fragment.getPresenter().loadNotifications();
    }
}
