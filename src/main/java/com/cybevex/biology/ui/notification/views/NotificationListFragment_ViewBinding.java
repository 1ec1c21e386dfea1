/*
 * Connects NotificationListFragment to its layout. The constructor looks up each required view by
 * id and writes it into the fragment's package-private fields. It also attaches click listeners to
 * the two premium buttons, which call the fragment's click methods. unbind reverses all of this
 * once, clearing the fields and detaching the listeners.
 */
package com.cybevex.biology.ui.notification.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  /**
   * The raw button views are kept here, apart from the fragment's typed fields, so unbind can
   * still remove their listeners after it has cleared those fields.
   */
  private View tryPremiumClickView;

  private View seePremiumClickView;

  public NotificationListFragment_ViewBinding(final NotificationListFragment target,
      View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // Each lookup throws if the id is missing from the layout, and castView also throws if the
    // view is not an AppCompatButton.
    tryPremiumClickView = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
    target.tryPremiumBtn = Utils.castView(tryPremiumClickView, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
    // The listener holds both this binding and the fragment, so the button keeps the fragment
    // reachable until unbind detaches it.
    tryPremiumClickView.setOnClickListener(new TryPremiumClickListener(this, target));
    seePremiumClickView = Utils.findRequiredView(source, R.id.see_premium_btn, "field 'seePremiumBtn' and method 'onClickSeePremiumBtn'");
    target.seePremiumBtn = Utils.castView(seePremiumClickView, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
    seePremiumClickView.setOnClickListener(new SeePremiumClickListener(this, target));
    target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_rv, "field 'notificationsRecyclerView'", RecyclerView.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.tryPremiumBtn = null;
    target.seePremiumBtn = null;
    target.premiumLayoutLL = null;
    target.notificationsRecyclerView = null;
    target.errorCaseView = null;

    // Detaching the listeners drops the button views' references to the listeners and through them
    // to the fragment.
    tryPremiumClickView.setOnClickListener(null);
    tryPremiumClickView = null;
    seePremiumClickView.setOnClickListener(null);
    seePremiumClickView = null;
  }
}
