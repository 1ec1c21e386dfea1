/*
 * Binds the edit-profile layout to its fragment: the constructor looks up each view by id, stores
 * the five views the fragment uses in its fields, and attaches debounced click listeners to the
 * photo, save, close and change-photo views. unbind nulls the fragment's fields and removes all
 * four listeners, and may be called only once.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View userIvView;

  private View saveTvView;

  private View closeView;

  private View changePhotoView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // The photo view serves both as a field and as a click target; it is found once and then cast,
    // so a wrong type fails with the field's name in the message.
    view = Utils.findRequiredView(source, R.id.user_iv, "field 'userIv' and method 'onClickChangePhoto'");
    target.userIv = Utils.castView(view, R.id.user_iv, "field 'userIv'", AppCompatImageView.class);
    userIvView = view;
    view.setOnClickListener(new EditChangePhotoListener(this, target));
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClickSaveTv'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", AppCompatTextView.class);
    saveTvView = view;
    view.setOnClickListener(new EditSaveClickListener(this, target));
    target.selectMedicalSchoolActv = Utils.findRequiredViewAsType(source, R.id.select_medical_school_actv, "field 'selectMedicalSchoolActv'", AppCompatAutoCompleteTextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // Close and change-photo views are click-only, so they are found but not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickCloseIv'");
    closeView = view;
    view.setOnClickListener(new EditCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.change_photo_tv, "method 'onClickChangePhoto'");
    changePhotoView = view;
    view.setOnClickListener(new EditChangePhotoTextListener(this, target));
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.nameEt = null;
    target.saveTv = null;
    target.selectMedicalSchoolActv = null;
    target.progressWheel = null;

    userIvView.setOnClickListener(null);
    userIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
  }
}
