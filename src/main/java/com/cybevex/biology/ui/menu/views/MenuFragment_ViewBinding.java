/*
 * Binds MenuFragment to its layout. The constructor fills the user header, menu list, premium
 * buttons and premium layout, night-mode switch and school text fields by id. It also attaches
 * click listeners to the two premium buttons and the user layout. unbind throws if called twice;
 * otherwise it nulls every field and detaches the three listeners.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class MenuFragment_ViewBinding implements Unbinder {

    private MenuFragment target;

    /**
     * Kept only so unbind can detach the listeners, because userLayoutView has no field on the
     * fragment.
     */
    private View tryPremiumView, seePremiumView, userLayoutView;

    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;

        target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", AppCompatImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
        target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
        // The button is both a field and a click target, so the view is found once, cast for the
        // field with castView and reused for the listener.
        View tryPremiumBtnView = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
        target.tryPremiumBtn = Utils.castView(tryPremiumBtnView, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
        tryPremiumView = tryPremiumBtnView;
        tryPremiumBtnView.setOnClickListener(new TryPremiumListener(this, target));
        View seePremiumBtnView = Utils.findRequiredView(source, R.id.see_premium_btn, "field 'seePremiumBtn' and method 'onClickSeePremiumBtn'");
        target.seePremiumBtn = Utils.castView(seePremiumBtnView, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
        seePremiumView = seePremiumBtnView;
        seePremiumBtnView.setOnClickListener(new SeePremiumListener(this, target));
        target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
        target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.night_mode_switch, "field 'nightModeSwitch'", SwitchCompat.class);
        target.medicalSchoolTv = Utils.findRequiredViewAsType(source, R.id.medical_school_tv, "field 'medicalSchoolTv'", AppCompatTextView.class);

        // The user layout is only a click target and gets no fragment field.
        userLayoutView = Utils.findRequiredView(source, R.id.user_layout, "method 'onClickUserLayout'");
        userLayoutView.setOnClickListener(new UserLayoutListener(this, target));
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIv = null;
        target.userNameTv = null;
        target.menuRv = null;
        target.tryPremiumBtn = null;
        target.seePremiumBtn = null;
        target.premiumLayoutLL = null;
        target.nightModeSwitch = null;
        target.medicalSchoolTv = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // listener objects that refer to this binding and the fragment.
        tryPremiumView.setOnClickListener(null);
        tryPremiumView = null;
        seePremiumView.setOnClickListener(null);
        seePremiumView = null;
        userLayoutView.setOnClickListener(null);
        userLayoutView = null;
    }
}
