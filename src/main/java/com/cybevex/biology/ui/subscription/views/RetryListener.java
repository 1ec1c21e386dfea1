/*
 * Retry handler for the subscription error view. It hides the error view first and then asks the
 * presenter to retry loading.
 */
package com.cybevex.biology.ui.subscription.views;

import android.view.View;

import com.cybevex.biology.ui.custom.ErrorCaseView;

class RetryListener implements ErrorCaseView.RetryListener {
  final SubscriptionActivity activity;

  RetryListener(SubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRetry() {
    activity.errorCaseView.setVisibility(View.GONE);
    activity.getPresenter().retry();
  }
}
