/*
 * Passes the whole country text to the presenter after every change, including typing, a drop-down
 * pick that fills the field, and clearing.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the country field to the presenter.
 */
class CountryTextWatcher implements TextWatcher {
    final LoginSignUpFragment fragment;

    CountryTextWatcher(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Goes to onCountryTextChanged, which is separate from the selectCountry call that
        // CountrySelectListener makes on a pick.
        fragment.getPresenter().onCountryTextChanged(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
