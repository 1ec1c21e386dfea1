/*
 * Binds the change-password layout to its fragment: the constructor looks up the three password
 * fields and the progress wheel by id and sets them on the fragment, then attaches debounced
 * listeners to the save and back views. unbind reverses this, nulling the fragment's fields and
 * detaching both listeners.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View savePasswordView;

  private View backView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws here instead of
   * leaving a null field.
   */
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.currentPasswordEt = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPasswordEt'", AppCompatEditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordEt'", AppCompatEditText.class);
    target.confirmNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirmNewPasswordEt'", AppCompatEditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.save_password, "method 'onClickSavePassword'");
    savePasswordView = view;
    view.setOnClickListener(new SavePasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second call fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordEt = null;
    target.newPasswordEt = null;
    target.confirmNewPasswordEt = null;
    target.progressWheel = null;

    savePasswordView.setOnClickListener(null);
    savePasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
