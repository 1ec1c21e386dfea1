/*
 * Lets SocialLoginPresenter drive the splash: set up Google sign-in, start a token fetch for an
 * account, and then report progress, errors or the outcome.
 */
package com.cybevex.biology.ui.onboarding.views;

import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.onboarding.presenter.SocialLoginPresenter;

/**
 * The splash with the Facebook and Google sign-in choices, driven by SocialLoginPresenter.
 */
public interface SplashView extends MvpView<SocialLoginPresenter> {
    void initGoogleSignIn();

    void fetchToken(String accountName);

    void showProgress();

    void hideProgress();

    void showSocialSignUp(UserSession user);

    void showErrorDialog(String message);

    void navigateToHome();

    /**
     * Takes a string resource id, where the other overload takes ready text.
     */
    void showToast(int messageResourceId);

    void showToast(String message);
}
