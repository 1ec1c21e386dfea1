/*
 * Routes debounced clicks to EditProfileFragment.onClickCloseIv() and keeps the binding and
 * fragment it was built with. The clicked view passed to doClick plays no part in the call.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCloseClickListener extends DebouncingOnClickListener {
  final EditProfileFragment_ViewBinding binding;

  final EditProfileFragment fragment;

  EditCloseClickListener(EditProfileFragment_ViewBinding binding, EditProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickCloseIv();
  }
}
