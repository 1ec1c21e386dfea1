/*
 * Routes debounced taps on the change photo text to the edit profile fragment's
 * onClickChangePhoto.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Does the same as EditChangePhotoListener, so two listeners lead to the one onClickChangePhoto()
 * handler.
 */
class EditChangePhotoTextListener extends DebouncingOnClickListener {
  final EditProfileFragment_ViewBinding binding;

  final EditProfileFragment fragment;

  EditChangePhotoTextListener(EditProfileFragment_ViewBinding binding,
      EditProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debounce is shared with the other change photo listener, so tapping both before the flag
   * resets runs the handler once.
   */
  @Override
  public void doClick(View view) {
    fragment.onClickChangePhoto();
  }
}
