/*
 * Binds the premium videos fragment's views by id and attaches three debounced listeners, for
 * try-premium, back and see-premium. unbind nulls the fragment's six view fields and detaches and
 * drops the three listened views. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

public class PremiumVideosFragment_ViewBinding implements Unbinder {
    private PremiumVideosFragment target;

    /**
     * Each listened view is held here so unbind can detach its listener, including the back and
     * see-premium views, which have no field on the fragment.
     */
    private View tryPremiumView;

    private View backView;

    private View seePremiumView;

    public PremiumVideosFragment_ViewBinding(final PremiumVideosFragment target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException when an id is missing or has the wrong
        // type, naming the field in the message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", AppCompatTextView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videos_rv, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The try-premium button is fetched once, cast into the fragment field, and reused for its
        // listener.
        view = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremium'");
        target.tryPremiumBtn = Utils.castView(view, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
        tryPremiumView = view;
        tryPremiumView.setOnClickListener(new TryPremiumClickListener(this, target));
        // The back icon is looked up only for its click handler, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
        backView = view;
        backView.setOnClickListener(new BackClickListener(this, target));
        // The see-premium button is also listener-only; it is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.see_premium_btn, "method 'onClickSeePremium'");
        seePremiumView = view;
        seePremiumView.setOnClickListener(new SeePremiumClickListener(this, target));
    }

    @Override
    public void unbind() {

        PremiumVideosFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clears makes a repeat call fail at the check above.
        this.target = null;


        target.appBarLayout = null;
        target.screenTitleTv = null;
        target.progressWheel = null;
        target.errorCaseView = null;
        target.recyclerView = null;
        target.tryPremiumBtn = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the binding and fragment.
        tryPremiumView.setOnClickListener(null);

        tryPremiumView = null;
        backView.setOnClickListener(null);

        backView = null;

        seePremiumView.setOnClickListener(null);

        seePremiumView = null;

    }
}
