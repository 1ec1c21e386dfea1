/*
 * Binding for DashboardFragment. The constructor looks up each required view in the inflated
 * layout, assigns it to the fragment's fields, and attaches debounced click listeners to the two
 * premium buttons. unbind reverses all of this. The button views are also kept in this object's
 * own fields, so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    private View tryPremiumView;
    private View seePremiumView;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has the wrong type.
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'recyclerView'", RecyclerView.class);
        View tryBtnView = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
        target.tryPremiumBtn = Utils.castView(tryBtnView, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
        tryPremiumView = tryBtnView;
        // The listener holds both this binding and the fragment, and calls onClickTryPremiumBtn on
        // click.
        tryPremiumView.setOnClickListener(new TryPremiumClickListener(this, target));


        View seeBtnView = Utils.findRequiredView(source, R.id.see_premium_btn, "field 'seePremiumBtn' and method 'onClickSeePremiumBtn'");
        target.seePremiumBtn = Utils.castView(seeBtnView, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
        seePremiumView = seeBtnView;
        // Same pattern as the try button; this click ends in onClickSeePremiumBtn.
        seePremiumView.setOnClickListener(new SeePremiumClickListener(this, target));


        target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
    }

    // Releases the bound views and click listeners.
    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second unbind call returns here, because target was cleared the first time and the
        // button fields are already null.
        if (target == null) {
            return;
        }
        this.target = null;

        target.progressWheel = null;
        target.errorCaseView = null;
        target.recyclerView = null;
        target.tryPremiumBtn = null;
        target.seePremiumBtn = null;
        target.premiumLayoutLL = null;

        // Clearing the listeners drops the references that the button views held to the fragment
        // through them.
        tryPremiumView.setOnClickListener(null);
        tryPremiumView = null;
        seePremiumView.setOnClickListener(null);
        seePremiumView = null;
    }
}
