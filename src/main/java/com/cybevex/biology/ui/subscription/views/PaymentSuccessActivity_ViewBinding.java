/*
 * Connects PaymentSuccessActivity to its layout. The constructor fills messageTv and attaches a
 * debounced listener to the action button. unbind() clears both once, so the activity and its
 * views can be released.
 */
package com.cybevex.biology.ui.subscription.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  private View actionBtnView;

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if message_tv is missing and otherwise casts it to
    // AppCompatTextView.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'onClickActionBtn'");
    actionBtnView = view;
    view.setOnClickListener(new PaymentActionBtnListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing messageTv after the field is
    // nulled. Any repeat call throws.
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
