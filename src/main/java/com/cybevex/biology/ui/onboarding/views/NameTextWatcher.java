/*
 * Keeps the presenter's full name in step with the form's name field as the user types.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the name field to the presenter.
 */
class NameTextWatcher implements TextWatcher {
    final LoginSignUpFragment fragment;

    NameTextWatcher(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends the whole current text, not just the change, and also fires when code sets the field's
     * text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.getPresenter().setFullName(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
