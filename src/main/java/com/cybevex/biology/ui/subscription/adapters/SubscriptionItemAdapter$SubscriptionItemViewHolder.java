/*
 * RecyclerView row holder for a subscription item. Its two click handlers are the targets that its
 * binding wires to action_btn and action_btn_1.
 */
package com.cybevex.biology.ui.subscription.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubscriptionItemAdapter$SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
  protected SubscriptionItemAdapter$SubscriptionItemViewHolder(View itemView) {
    super(itemView);
  }

  public void onClickActionBtn() {
    throw null;
  }

  public void onClickActionBtn1() {
    throw null;
  }
}
