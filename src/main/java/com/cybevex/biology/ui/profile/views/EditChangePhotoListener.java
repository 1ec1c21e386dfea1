/*
 * Passes each debounced click to EditProfileFragment.onClickChangePhoto(). ButterKnife's
 * debouncing base drops repeat clicks that arrive before it re-enables itself, and the binding is
 * stored alongside the fragment.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditChangePhotoListener extends DebouncingOnClickListener {
  final EditProfileFragment_ViewBinding binding;

  final EditProfileFragment fragment;

  EditChangePhotoListener(EditProfileFragment_ViewBinding binding, EditProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickChangePhoto();
  }
}
