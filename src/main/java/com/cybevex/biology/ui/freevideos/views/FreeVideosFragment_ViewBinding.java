/*
 * Connects FreeVideosFragment's view fields and button clicks to its inflated layout. The
 * constructor looks up each view by id and throws an IllegalStateException naming the field if one
 * is missing or of the wrong type. It gives the try-premium, see-premium and back views debounced
 * listeners that call the matching fragment methods. unbind nulls the fragment's fields, removes
 * those three listeners and marks the binding used, so it may run once only.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

public class FreeVideosFragment_ViewBinding implements Unbinder {
    private FreeVideosFragment target;

    private View tryPremiumView;
    private View seePremiumView;
    private View backView;

    public FreeVideosFragment_ViewBinding(final FreeVideosFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", AppCompatTextView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'recyclerView'", RecyclerView.class);
        // Each clickable button is found untyped once, then cast into its field. It is also kept
        // in this binding so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
        target.tryPremiumBtn = Utils.castView(view, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
        tryPremiumView = view;
        view.setOnClickListener(new TryPremiumClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.see_premium_btn, "field 'seePremiumBtn' and method 'onClickSeePremiumBtn'");
        target.seePremiumBtn = Utils.castView(view, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
        seePremiumView = view;
        view.setOnClickListener(new SeePremiumClickListener(this, target));
        target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
        // The back icon is bound only as a click source. It has no fragment field, so this binding
        // alone keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
        this.backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    public void unbind() {
        FreeVideosFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            // Nulled first so a second call fails at the check above instead of touching views
            // that were already released.
            this.target = null;
            target.appBarLayout = null;
            target.screenTitleTv = null;
            target.progressWheel = null;
            target.errorCaseView = null;
            target.recyclerView = null;
            target.tryPremiumBtn = null;
            target.seePremiumBtn = null;
            target.premiumLayoutLL = null;

            // Listeners are removed so these views stop calling into the fragment after unbinding,
            // and then the kept views are dropped.
            tryPremiumView.setOnClickListener(null);
            tryPremiumView = null;

            seePremiumView.setOnClickListener(null);
            seePremiumView = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
