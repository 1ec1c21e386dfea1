/*
 * Calls ProfileFragment.onClickLogoutLayout() for each click that passes ButterKnife's debouncing.
 * It holds the binding and fragment supplied when it was created.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileLogoutListener extends DebouncingOnClickListener {
  final ProfileFragment_ViewBinding binding;

  final ProfileFragment fragment;

  ProfileLogoutListener(ProfileFragment_ViewBinding binding, ProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickLogoutLayout();
  }
}
