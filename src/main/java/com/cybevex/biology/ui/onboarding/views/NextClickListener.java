/*
 * Routes taps on the form's next button to the fragment's onClickNextBtn.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the next button act once.
 */
class NextClickListener extends DebouncingOnClickListener {
  final LoginSignUpFragment_ViewBinding binding;

  final LoginSignUpFragment fragment;

  NextClickListener(LoginSignUpFragment_ViewBinding binding, LoginSignUpFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * ButterKnife keeps its debounce flag static, so it spans every debounced listener, not just
   * this one.
   */
  @Override
  public void doClick(View view) {
    fragment.onClickNextBtn();
  }
}
