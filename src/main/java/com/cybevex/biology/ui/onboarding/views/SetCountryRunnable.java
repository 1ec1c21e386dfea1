/*
 * Carries a country name to put into the form's country field when run.
 */
package com.cybevex.biology.ui.onboarding.views;

/**
 * Writes a country name into the country field; its watcher then selects that country.
 */
class SetCountryRunnable implements Runnable {
    final LoginSignUpFragment fragment;
    final String country;

    SetCountryRunnable(LoginSignUpFragment fragment, String country) {
        this.fragment = fragment;
        this.country = country;
    }

    @Override
    public void run() {
        // Touches a view, so it must run on the main thread.
        fragment.selectCountryActv.setText(country);
    }
}
