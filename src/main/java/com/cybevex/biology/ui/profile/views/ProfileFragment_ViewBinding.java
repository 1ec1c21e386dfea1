/*
 * Connects the profile layout to ProfileFragment: the constructor finds eighteen views by id and
 * assigns them to the fragment's fields, then finds four more clickable views and gives each its
 * own debounced click listener. unbind undoes both halves, nulling every field it set and
 * detaching each listener, and throws if called a second time. The binding keeps its own
 * references to the four clickable views because the fragment has no fields for them.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.beardedhen.androidbootstrap.BootstrapProgressBarGroup;
import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is how unbind detects a
   * repeat call.
   */
  private ProfileFragment target;

  private View changePwdLayoutView;

  private View logoutLayoutView;

  private View closeView;

  private View editProfileView;

  /**
   * Lookups run against the inflated source view; each required lookup throws if the id is absent,
   * naming the field or method in the message, so a layout missing any of these views fails at
   * bind time.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The order of assignments differs from the field order in ProfileFragment but has no effect,
    // since each lookup is independent.
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", AppCompatImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
    target.medicalSchoolTv = Utils.findRequiredViewAsType(source, R.id.medical_school_tv, "field 'medicalSchoolTv'", AppCompatTextView.class);
    target.progressInfoTv = Utils.findRequiredViewAsType(source, R.id.progress_info_tv, "field 'progressInfoTv'", AppCompatTextView.class);
    target.beginLevelTv = Utils.findRequiredViewAsType(source, R.id.begin_level_tv, "field 'beginLevelTv'", AppCompatTextView.class);
    target.destinationLevelTv = Utils.findRequiredViewAsType(source, R.id.destination_level_tv, "field 'destinationLevelTv'", AppCompatTextView.class);
    target.bootstrapProgressBar = Utils.findRequiredViewAsType(source, R.id.bootstrap_progress_bar, "field 'bootstrapProgressBar'", BootstrapProgressBar.class);
    target.bootstrapProgressBarGroup = Utils.findRequiredViewAsType(source, R.id.bootstrap_progress_group, "field 'bootstrapProgressBarGroup'", BootstrapProgressBarGroup.class);
    target.stats1Tv = Utils.findRequiredViewAsType(source, R.id.stats1_tv, "field 'stats1Tv'", AppCompatTextView.class);
    target.type1Tv = Utils.findRequiredViewAsType(source, R.id.type1_tv, "field 'type1Tv'", AppCompatTextView.class);
    target.stats2Tv = Utils.findRequiredViewAsType(source, R.id.stats2_tv, "field 'stats2Tv'", AppCompatTextView.class);
    target.type2Tv = Utils.findRequiredViewAsType(source, R.id.type2_tv, "field 'type2Tv'", AppCompatTextView.class);
    target.stats3Tv = Utils.findRequiredViewAsType(source, R.id.stats3_tv, "field 'stats3Tv'", AppCompatTextView.class);
    target.type3Tv = Utils.findRequiredViewAsType(source, R.id.type3_tv, "field 'type3Tv'", AppCompatTextView.class);
    target.stats4Tv = Utils.findRequiredViewAsType(source, R.id.stats4_tv, "field 'stats4Tv'", AppCompatTextView.class);
    target.type4Tv = Utils.findRequiredViewAsType(source, R.id.type4_tv, "field 'type4Tv'", AppCompatTextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.nightModeSwitch = Utils.findRequiredViewAsType(source, R.id.night_mode_switch, "field 'nightModeSwitch'", SwitchCompat.class);
    // The change-password and logout layouts, plus the close and edit-profile views, are click
    // targets only; the fragment methods meant for them are named in the lookup messages.
    view = Utils.findRequiredView(source, R.id.change_pwd_layout, "method 'onClickChangePwdLayout'");
    changePwdLayoutView = view;
    view.setOnClickListener(new ProfileChangePwdListener(this, target));
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'onClickLogoutLayout'");
    logoutLayoutView = view;
    view.setOnClickListener(new ProfileLogoutListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickCloseIv'");
    closeView = view;
    view.setOnClickListener(new ProfileCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_profile_tv, "method 'onClickEditProfileTv'");
    editProfileView = view;
    view.setOnClickListener(new ProfileEditListener(this, target));
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of unbind still reach
    // the fragment.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the views; code touching them after
    // unbind gets null.
    target.userIv = null;
    target.userNameTv = null;
    target.medicalSchoolTv = null;
    target.progressInfoTv = null;
    target.beginLevelTv = null;
    target.destinationLevelTv = null;
    target.bootstrapProgressBar = null;
    target.bootstrapProgressBarGroup = null;
    target.stats1Tv = null;
    target.type1Tv = null;
    target.stats2Tv = null;
    target.type2Tv = null;
    target.stats3Tv = null;
    target.type3Tv = null;
    target.stats4Tv = null;
    target.type4Tv = null;
    target.progressWheel = null;
    target.nightModeSwitch = null;

    // Listeners are removed before the references are dropped, since after nulling there would be
    // no way to reach the views.
    changePwdLayoutView.setOnClickListener(null);
    changePwdLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
