/*
 * Lets SessionPresenter send the start screen either to the splash or straight home.
 */
package com.cybevex.biology.ui.onboarding.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.onboarding.presenter.SessionPresenter;

/**
 * The start screen: SessionPresenter shows the splash when no session is stored, else goes home.
 */
public interface OnBoardingView extends MvpView<SessionPresenter> {
    void showSplash();

    void navigateToHome();
}
