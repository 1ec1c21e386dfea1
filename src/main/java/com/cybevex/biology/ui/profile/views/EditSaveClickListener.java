/*
 * Debounced click listener for the edit-profile save control. Each accepted click calls
 * EditProfileFragment.onClickSaveTv(), and repeat taps caught by the debouncing base never reach
 * it.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSaveClickListener extends DebouncingOnClickListener {
  final EditProfileFragment_ViewBinding binding;

  final EditProfileFragment fragment;

  EditSaveClickListener(EditProfileFragment_ViewBinding binding, EditProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickSaveTv();
  }
}
