/*
 * Attaches SubscriptionActivity to its inflated layout. The constructor assigns progressWheel and
 * errorCaseView and sets debounced listeners on the two action buttons, keeping the button views
 * so unbind() can detach them. unbind() works once, nulling the activity's fields and removing the
 * listeners so neither side keeps the other alive.
 */
package com.cybevex.biology.ui.subscription.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View actionBtn1View;

  private View actionBtnView;

  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is missing. A layout that drops one
    // of these views therefore fails at bind time, not on a later click.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    view = Utils.findRequiredView(source, R.id.action_btn_1, "method 'onClickActionBtn1'");
    actionBtn1View = view;
    // The anonymous debounced listeners call the activity's handlers directly, and target is final
    // so the inner classes can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickActionBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'onClickActionBtn'");
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickActionBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // The local reference stays valid for clearing the activity's fields after this.target is
    // nulled. Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.errorCaseView = null;

    actionBtn1View.setOnClickListener(null);
    actionBtn1View = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
