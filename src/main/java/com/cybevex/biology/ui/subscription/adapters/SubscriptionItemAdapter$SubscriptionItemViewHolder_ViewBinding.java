/*
 * Wires a subscription row's two action views to its holder. The constructor looks up each
 * required view, stores it and attaches a debounced listener. unbind() reverses this exactly once
 * and drops every reference, so the holder and views can be released.
 */
package com.cybevex.biology.ui.subscription.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding implements Unbinder {
  private SubscriptionItemAdapter$SubscriptionItemViewHolder target;

  private View actionBtnView;

  private View actionBtn1View;

  public SubscriptionItemAdapter$SubscriptionItemViewHolder_ViewBinding(
      final SubscriptionItemAdapter$SubscriptionItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row, and the description string names
    // the handler in that message.
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'onClickActionBtn'");
    actionBtnView = view;
    view.setOnClickListener(new ActionBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_btn_1, "method 'onClickActionBtn1'");
    actionBtn1View = view;
    view.setOnClickListener(new ActionBtn1ClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind() fails here instead of touching views already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    actionBtn1View.setOnClickListener(null);
    actionBtn1View = null;
  }
}
