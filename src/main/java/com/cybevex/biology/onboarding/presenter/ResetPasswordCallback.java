/*
 * Reports the outcome of the forgot-password request for AuthPresenter and returns to the login
 * form. Success shows a check-your-email toast and a rejection shows the HTTP status message. A
 * network failure goes to handleError after the form switch.
 */
package com.cybevex.biology.onboarding.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordCallback implements Callback<Void> {
    final AuthPresenter presenter;

    ResetPasswordCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        if (!response.isSuccessful()) {
            presenter.getView().showToast(response.message());
        } else {
            presenter.getView().showToast("Please check your email for your username and password");
        }
        // Fields are cleared and the login form shown on both success and rejection, which matches
        // loginMode, already set to true by openForgotPassword.
        presenter.getView().clearFields();
        presenter.showLoginForm();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        presenter.showLoginForm();
        presenter.handleError(t);
    }
}
