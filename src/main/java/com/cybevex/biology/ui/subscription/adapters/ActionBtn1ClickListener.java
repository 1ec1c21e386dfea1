/*
 * Debounced listener for a subscription row's action_btn_1 view. Each accepted click calls
 * onClickActionBtn1() on the view holder it was built with, and the holder's binding is stored
 * next to it.
 */
package com.cybevex.biology.ui.subscription.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionBtn1ClickListener extends DebouncingOnClickListener {
  final SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding binding;

  final SubscriptionItemAdapter$SubscriptionItemViewHolder holder;

  ActionBtn1ClickListener(
      SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding binding,
      SubscriptionItemAdapter$SubscriptionItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClickActionBtn1();
  }
}
