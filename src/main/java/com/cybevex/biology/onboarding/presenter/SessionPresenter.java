/*
 * Chooses the first onboarding screen from the stored access token: with no token the splash is
 * shown, and with one the user goes straight home. AuthPresenter and SocialLoginPresenter store
 * that token after sign-in.
 */
package com.cybevex.biology.onboarding.presenter;

import android.text.TextUtils;

import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.onboarding.views.OnBoardingView;

public class SessionPresenter extends BasePresenter<OnBoardingView> {
    private AppPreferences preferences;

    public SessionPresenter(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void checkSession() {
        if (TextUtils.isEmpty(preferences.getAccessToken())) {
            getView().showSplash();
        } else {
            getView().navigateToHome();
        }
    }
}
