/*
 * Forwards retry-view taps to the RetryListener held by the ErrorCaseView when the tap happens, so
 * later setOnRetryListener calls take effect.
 */
package com.cybevex.biology.ui.custom;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

  final ErrorCaseView errorCaseView;

  RetryClickListener(ErrorCaseView errorCaseView) {
    this.errorCaseView = errorCaseView;
  }

  @Override public void onClick(View view) {
    errorCaseView.retryListener.onRetry();
  }
}
