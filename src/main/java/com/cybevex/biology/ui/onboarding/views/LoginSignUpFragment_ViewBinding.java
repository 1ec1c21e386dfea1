/*
 * ButterKnife view binding for LoginSignUpFragment. The constructor finds each required view in
 * source, assigns it to the fragment's field and attaches a debouncing click listener to six
 * buttons and layouts, keeping those views so unbind can detach them later. unbind must be called
 * once, when the fragment's view goes away: it nulls every field and removes the listeners so
 * nothing holds the old views. A second call throws IllegalStateException.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Binds the views of fragment_login_signup to LoginSignUpFragment and routes the six click targets
 * to its onClick methods.
 */
public class LoginSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private LoginSignUpFragment target;

  /**
   * The six click views are kept apart from the fragment's fields, so unbind can still clear their
   * listeners after nulling those fields.
   */
  private View loginSignupBtnView;

  private View sendEmailBtnView;

  private View actionLayoutView;

  private View actionForgotLayoutView;

  private View skipBtnView;

  private View nextBtnView;

  public LoginSignUpFragment_ViewBinding(final LoginSignUpFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field and then given its
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted text names the field in that error.
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
    target.emailRl = Utils.findRequiredViewAsType(source, R.id.email_rl, "field 'emailRl'", RelativeLayout.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", AppCompatEditText.class);
    target.selectCountryRl = Utils.findRequiredViewAsType(source, R.id.select_country_rl, "field 'selectCountryRl'", RelativeLayout.class);
    target.selectCountryActv = Utils.findRequiredViewAsType(source, R.id.select_country_actv, "field 'selectCountryActv'", AppCompatAutoCompleteTextView.class);
    target.selectMedicalSchoolRl = Utils.findRequiredViewAsType(source, R.id.select_medical_school_rl, "field 'selectMedicalSchoolRl'", RelativeLayout.class);
    target.selectMedicalSchoolActv = Utils.findRequiredViewAsType(source, R.id.select_medical_school_actv, "field 'selectMedicalSchoolActv'", AppCompatAutoCompleteTextView.class);
    target.passwordRl = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'passwordRl'", RelativeLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", AppCompatEditText.class);
    target.confirmPasswordRl = Utils.findRequiredViewAsType(source, R.id.confirm_password_rl, "field 'confirmPasswordRl'", RelativeLayout.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", AppCompatEditText.class);
    // Finding and casting are split, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_signup_btn, "field 'loginSignupBtn' and method 'onClickLoginSignUpBtn'");
    target.loginSignupBtn = Utils.castView(view, R.id.login_signup_btn, "field 'loginSignupBtn'", AppCompatButton.class);
    loginSignupBtnView = view;
    // Each listener holds this binding and the fragment and calls a fragment method directly,
    // which is why unbind detaches them.
    view.setOnClickListener(new LoginSignUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.send_email_btn, "field 'sendEmailBtn' and method 'onClickSendEmailBtn'");
    target.sendEmailBtn = Utils.castView(view, R.id.send_email_btn, "field 'sendEmailBtn'", AppCompatButton.class);
    sendEmailBtnView = view;
    view.setOnClickListener(new SendEmailClickListener(this, target));
    target.actionDescTv = Utils.findRequiredViewAsType(source, R.id.action_desc_tv, "field 'actionDescTv'", AppCompatTextView.class);
    target.actionNameTv = Utils.findRequiredViewAsType(source, R.id.action_name_tv, "field 'actionNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionLayout' and method 'onClickActionLayout'");
    target.actionLayout = Utils.castView(view, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    actionLayoutView = view;
    view.setOnClickListener(new ActionLayoutClickListener(this, target));
    target.actionForgotDescTv = Utils.findRequiredViewAsType(source, R.id.action_forgot_desc_tv, "field 'actionForgotDescTv'", AppCompatTextView.class);
    target.actionForgotNameTv = Utils.findRequiredViewAsType(source, R.id.action_forgot_name_tv, "field 'actionForgotNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.action_forgot_layout, "field 'actionForgotLayout' and method 'onClickForgotActionLayout'");
    target.actionForgotLayout = Utils.castView(view, R.id.action_forgot_layout, "field 'actionForgotLayout'", LinearLayout.class);
    actionForgotLayoutView = view;
    view.setOnClickListener(new ForgotActionLayoutClickListener(this, target));
    // The progress wheel is bound only as a field and has no click listener.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skipBtn' and method 'onClickSkipBtn'");
    target.skipBtn = Utils.castView(view, R.id.skip_btn, "field 'skipBtn'", AppCompatButton.class);
    skipBtnView = view;
    view.setOnClickListener(new SkipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the fields can still be nulled after this.target is set to
    // null.
    LoginSignUpFragment target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the fragment keeps no reference to the
    // destroyed view tree.
    target.nameRl = null;
    target.nameEt = null;
    target.emailRl = null;
    target.emailEt = null;
    target.selectCountryRl = null;
    target.selectCountryActv = null;
    target.selectMedicalSchoolRl = null;
    target.selectMedicalSchoolActv = null;
    target.passwordRl = null;
    target.passwordEt = null;
    target.confirmPasswordRl = null;
    target.confirmPasswordEt = null;
    target.loginSignupBtn = null;
    target.sendEmailBtn = null;
    target.actionDescTv = null;
    target.actionNameTv = null;
    target.actionLayout = null;
    target.actionForgotDescTv = null;
    target.actionForgotNameTv = null;
    target.actionForgotLayout = null;
    target.progressWheel = null;
    target.skipBtn = null;
    target.nextBtn = null;

    // Listeners are removed before the views are dropped, so a later click on these views cannot
    // reach the fragment.
    loginSignupBtnView.setOnClickListener(null);
    loginSignupBtnView = null;
    sendEmailBtnView.setOnClickListener(null);
    sendEmailBtnView = null;
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
    actionForgotLayoutView.setOnClickListener(null);
    actionForgotLayoutView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
