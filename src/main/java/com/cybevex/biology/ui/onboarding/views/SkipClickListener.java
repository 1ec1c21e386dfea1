/*
 * Routes taps on the form's skip button to the fragment's onClickSkipBtn.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the skip button act once.
 */
class SkipClickListener extends DebouncingOnClickListener {
  final LoginSignUpFragment_ViewBinding binding;

  final LoginSignUpFragment fragment;

  SkipClickListener(LoginSignUpFragment_ViewBinding binding, LoginSignUpFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debounce is shared, so a tap on skip right after another debounced button, before the flag
   * resets, is ignored.
   */
  @Override
  public void doClick(View view) {
    fragment.onClickSkipBtn();
  }
}
