/*
 * Connects clicks on the forgot-password layout to LoginSignUpFragment.onClickForgotActionLayout
 * through ButterKnife's debouncing base class.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the forgot-password link act once.
 */
class ForgotActionLayoutClickListener extends DebouncingOnClickListener {
  final LoginSignUpFragment_ViewBinding binding;

  final LoginSignUpFragment fragment;

  ForgotActionLayoutClickListener(LoginSignUpFragment_ViewBinding binding, LoginSignUpFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // unbind sets this view's listener to null, so no call reaches the fragment after that.
    fragment.onClickForgotActionLayout();
  }
}
