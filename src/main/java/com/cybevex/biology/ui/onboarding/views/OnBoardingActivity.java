/*
 * Hosts onboarding in one container. SessionPresenter decides at start between showSplash and
 * navigateToHome, and the splash then swaps forms in through showForm.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybevex.biology.R;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.onboarding.presenter.SessionPresenter;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;

/**
 * The launcher. With a stored session it goes straight to Home; otherwise it shows the splash,
 * from which the login, sign-up and social sign-up forms open on top.
 */
public class OnBoardingActivity extends SimpleMvpActivity<SessionPresenter> implements OnBoardingView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // A recreated activity gets its fragments back, so the session is checked only once.
        if (savedInstanceState == null) {
            getPresenter().checkSession();
        }
    }

    @Override
    public SessionPresenter createPresenter() {
        return new SessionPresenter(AppPreferences.getInstance(this));
    }

    @Override
    public void showSplash() {
        // No back stack entry is added here, so Back on the splash leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SplashFragment.newInstance())
                .commit();
    }

    /**
     * Shows a form over the splash; Back returns to the splash.
     */
    void showForm(Fragment fragment) {
        // replace destroys the splash's view while a form is shown. On Back the view is rebuilt,
        // so SplashFragment runs onViewCreated, and its presenter's start, again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    @Override
    public void navigateToHome() {
        // finish removes onboarding from the task, so Back from Home does not return here.
        HomeActivity.start(this);
        finish();
    }
}
