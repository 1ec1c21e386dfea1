/*
 * Handles the e-mail registration reply for AuthPresenter. On success it saves the chosen language
 * and logs in with the e-mail and password still held by the presenter, so registration leads
 * straight into a token request. On rejection it shows the server's message, or a generic one.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.util.AppInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignUpCallback implements Callback<Void> {
    final AuthPresenter presenter;

    SignUpCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();
        if (!response.isSuccessful()) {
            try {
                // The error body's "message" is shown; a body without one gets the generic text.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                String message = errorObject.getString("message");
                presenter.getView().showToast(message);
            } catch (JSONException e) {
                e.printStackTrace();
                presenter.getView().showToast(R.string.something_went_wrong);
            } catch (IOException e) {
                e.printStackTrace();
                presenter.getView().showToast(R.string.something_went_wrong);
            }
        } else {
            // login validates the fields again and resends them. Because loginMode is still false,
            // the confirm-password check also runs.
            presenter.preferences.setLanguageCode(AppInfo.getLocaleCode(presenter.selectedItem));
            presenter.login();
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        presenter.handleError(t);
    }
}
