/*
 * Shows the result of a password-change request on the screen owned by ChangePasswordPresenter: it
 * stops the progress indicator, then either confirms and closes the screen or shows a message
 * chosen from the reply or the failure.
 */
package com.cybevex.biology.account;

import com.cybevex.biology.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordCallback implements Callback<Void> {

    final ChangePasswordPresenter presenter;

    ChangePasswordCallback(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // A reply that arrives after the view has detached is dropped, so the view calls below run
        // only while the screen is attached.
        if (!presenter.isViewAttached())
            return;

        presenter.getView().hideProgress();
        // The screen confirms and closes only when response.isSuccessful() holds. Otherwise the server
        // refused the current password (the screen has checked the new ones).
        if (response.isSuccessful()) {
            presenter.getView().showMessage(R.string.password_changed_successfully);
            presenter.getView().closeScreen();

        } else {
            presenter.getView().showMessage(R.string.wrong_current_password);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if (!presenter.isViewAttached())
            return;

        presenter.getView().hideProgress();
        // Failures are matched by the throwable's text. Any failure other than these two stops the
        // progress indicator and shows no message.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                presenter.getView().showMessage(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                presenter.getView().showMessage(R.string.please_check_your_internet_connection);
            }
        }
    }
}
