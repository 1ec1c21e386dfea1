/*
 * Forwards a successful Facebook login to SocialLoginPresenter, which then requests the profile. A
 * cancelled login does nothing, and an error is shown as a toast only while the view is attached.
 */
package com.cybevex.biology.onboarding.presenter;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final SocialLoginPresenter presenter;

    FacebookLoginCallback(SocialLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        presenter.handleFacebookResult(loginResult);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showToast("2131689635" + error.toString());
    }
}
