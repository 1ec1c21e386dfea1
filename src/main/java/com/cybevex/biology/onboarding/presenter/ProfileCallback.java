/*
 * Passes the login token reply to AuthPresenter.handleAuthResponse, which stores the session or
 * shows the server's error. Errors reading or parsing an error body are only printed, and network
 * failures go to handleError.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.UserSession;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<UserSession> {
    final AuthPresenter presenter;

    ProfileCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UserSession> call, Response<UserSession> response) {
        try {
            presenter.handleAuthResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<UserSession> call, Throwable t) {
        presenter.handleError(t);
    }
}
