/*
 * Routes taps on the form's send e-mail button to the fragment's onClickSendEmailBtn.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid taps on the send e-mail button act once.
 */
class SendEmailClickListener extends DebouncingOnClickListener {
  final LoginSignUpFragment_ViewBinding binding;

  final LoginSignUpFragment fragment;

  SendEmailClickListener(LoginSignUpFragment_ViewBinding binding, LoginSignUpFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debounce flag is shared by all ButterKnife debounced listeners, so another button tapped
   * before it resets is dropped too.
   */
  @Override
  public void doClick(View view) {
    fragment.onClickSendEmailBtn();
  }
}
