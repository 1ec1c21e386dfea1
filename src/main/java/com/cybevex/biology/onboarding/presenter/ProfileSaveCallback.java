/*
 * Answers provider registration for AuthPresenter. It saves the language chosen on the form as the
 * app's language code, then lets handleAuthResponse store the session or show the error.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.util.AppInfo;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileSaveCallback implements Callback<UserSession> {
    final AuthPresenter presenter;

    ProfileSaveCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UserSession> call, Response<UserSession> response) {
        // The language is saved before the status is checked, so it is stored even when
        // registration fails. handleAuthResponse then keeps it, because it only sets en when none
        // is stored.
        presenter.preferences.setLanguageCode(AppInfo.getLocaleCode(presenter.selectedItem));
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
