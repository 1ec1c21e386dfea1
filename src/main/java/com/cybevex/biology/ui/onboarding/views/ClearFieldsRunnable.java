/*
 * When run, empties the fragment's name, e-mail, password, confirmation, country and medical
 * school fields.
 */
package com.cybevex.biology.ui.onboarding.views;

/**
 * Empties every input field in place, so each field's watcher hands the empty text on.
 */
class ClearFieldsRunnable implements Runnable {
    final LoginSignUpFragment fragment;

    ClearFieldsRunnable(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fields are cleared in this order, so their watchers fire for name first and for
        // medical school last.
        fragment.nameEt.getText().clear();
        fragment.emailEt.getText().clear();
        fragment.passwordEt.getText().clear();
        fragment.confirmPasswordEt.getText().clear();
        fragment.selectCountryActv.getText().clear();
        fragment.selectMedicalSchoolActv.getText().clear();
    }
}
