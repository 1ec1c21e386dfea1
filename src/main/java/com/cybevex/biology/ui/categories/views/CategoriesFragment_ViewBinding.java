/*
 * Binds the fragment's progress wheel, error view, list and premium button from the inflated
 * layout. It also wires the button to a debounced listener that calls onClickTryPremiumBtn(), and
 * unbind() reverses all of this in one call.
 */
package com.cybevex.biology.ui.categories.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  private View tryPremiumView;

  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched as a plain View first, so the same reference can be kept in
    // tryPremiumView and cleared after the target's fields are nulled.
    View view = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
    target.tryPremiumBtn = Utils.castView(view, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
    tryPremiumView = view;
    view.setOnClickListener(new TryPremiumClickListener(this, target));
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above.
    this.target = null;

    target.progressWheel = null;
    target.errorCaseView = null;
    target.recyclerView = null;
    target.tryPremiumBtn = null;

    // Drops the listener so the button no longer holds the fragment through it.
    tryPremiumView.setOnClickListener(null);
    tryPremiumView = null;
  }
}
