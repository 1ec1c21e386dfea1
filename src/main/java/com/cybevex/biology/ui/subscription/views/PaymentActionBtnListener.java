/*
 * Debounced click listener on the payment-success screen's action button. Each accepted click
 * calls PaymentSuccessActivity.onClickActionBtn(), which opens the home screen.
 */
package com.cybevex.biology.ui.subscription.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentActionBtnListener extends DebouncingOnClickListener {
  final PaymentSuccessActivity_ViewBinding binding;

  final PaymentSuccessActivity activity;

  PaymentActionBtnListener(PaymentSuccessActivity_ViewBinding binding,
      PaymentSuccessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickActionBtn();
  }
}
