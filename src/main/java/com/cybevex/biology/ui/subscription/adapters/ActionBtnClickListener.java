/*
 * Debounced listener for a subscription row's action_btn view. Each accepted click calls
 * onClickActionBtn() on its view holder, and the binding that created it is stored alongside.
 */
package com.cybevex.biology.ui.subscription.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionBtnClickListener extends DebouncingOnClickListener {
  final SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding binding;

  final SubscriptionItemAdapter$SubscriptionItemViewHolder holder;

  ActionBtnClickListener(
      SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding binding,
      SubscriptionItemAdapter$SubscriptionItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClickActionBtn();
  }
}
