/*
 * Forwards the server's social sign-in reply to SocialLoginPresenter.handleSocialResponse and any
 * network failure to its handleError. The presenter checks whether the view is attached and does
 * all the handling.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SocialSignInCallback implements Callback<UserSession> {
    final SocialLoginPresenter presenter;

    SocialSignInCallback(SocialLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UserSession> call, Response<UserSession> response) {
        presenter.handleSocialResponse(response);
    }

    @Override
    public void onFailure(Call<UserSession> call, Throwable t) {
        presenter.handleError(t);
    }
}
