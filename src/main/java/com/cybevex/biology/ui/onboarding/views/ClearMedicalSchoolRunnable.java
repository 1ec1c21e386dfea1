/*
 * When run, empties the medical school field and leaves the country field and all other fields
 * untouched.
 */
package com.cybevex.biology.ui.onboarding.views;

/**
 * Empties the medical school field once another country is chosen.
 */
class ClearMedicalSchoolRunnable implements Runnable {
    final LoginSignUpFragment fragment;

    ClearMedicalSchoolRunnable(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.selectMedicalSchoolActv.getText().clear();
    }
}
