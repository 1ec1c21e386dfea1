/*
 * Shows the splash and turns its four buttons into actions. The Facebook and Google sign-ins send
 * their results to SocialLoginPresenter, and the e-mail forms open through
 * OnBoardingActivity.showForm. The presenter starts in onViewCreated and calls back through
 * SplashView to set up Google sign-in, fetch a token, show progress, errors or toasts, open the
 * social sign-up form with a UserSession, or go home. The fragment works only inside
 * OnBoardingActivity, because it casts its activity to that type.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.onboarding.presenter.SocialLoginPresenter;
import com.cybevex.biology.prefs.AppPreferences;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Arrays;

/**
 * The start screen without a session: sign in with Facebook or Google, or open the e-mail login
 * or sign-up form. SocialLoginPresenter drives the social sign-ins.
 */
public class SplashFragment extends BaseSupportFragment<SocialLoginPresenter>
        implements SplashView, View.OnClickListener {

    /**
     * Request code that onActivityResult matches to tell the Google sign-in result apart from
     * every other result.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST = 9001;

    ProgressWheel progressWheel;
    /**
     * Set only by initGoogleSignIn, which must have run before the Google button is tapped,
     * because onClick uses it unchecked.
     */
    private GoogleSignInClient googleSignInClient;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        progressWheel = view.findViewById(R.id.progress_wheel);
        // One listener serves all four buttons, and onClick tells them apart by view id.
        view.findViewById(R.id.facebook_login_btn).setOnClickListener(this);
        view.findViewById(R.id.google_login_btn).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
        view.findViewById(R.id.signup_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when Back rebuilds the splash after a form.
        getPresenter().start();
    }

    @Override
    public SocialLoginPresenter createPresenter() {
        // The presenter gets an ApiService made from RetrofitClient's client for this context.
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        return new SocialLoginPresenter(apiService, AppPreferences.getInstance(getContext()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.facebook_login_btn) {
            // The profile fields SocialLoginPresenter asks for need these permissions.
            LoginManager.getInstance().logInWithReadPermissions(this,
                    Arrays.asList("public_profile", "email", "user_link", "user_gender"));
        } else if (id == R.id.google_login_btn) {
            // The result comes back through onActivityResult under GOOGLE_SIGN_IN_REQUEST.
            startActivityForResult(googleSignInClient.getSignInIntent(), GOOGLE_SIGN_IN_REQUEST);
        } else if (id == R.id.login_btn) {
            ((OnBoardingActivity) getActivity()).showForm(LoginSignUpFragment.newInstance());
        } else if (id == R.id.signup_btn) {
            LoginSignUpFragment fragment = LoginSignUpFragment.newInstance();
            // Opens the same fragment as the login button, with its login flow flag put to false
            // before it is shown.
            fragment.putLoginFlow(fragment, false);
            ((OnBoardingActivity) getActivity()).showForm(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled sign-in, or a null result, goes no further, and nothing
            // reaches the presenter.
            if (result != null && result.isSuccess()) {
                getPresenter().onGoogleAccount(result.getSignInAccount());
            }
        } else {
            // Any other code, such as the result of the Facebook login started from this fragment,
            // is left to the presenter.
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initGoogleSignIn() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Requests the default sign-in plus the account's e-mail address.
        googleSignInClient = GoogleSignIn.getClient(getActivity(), options);
    }

    /**
     * The token request blocks, so it runs off the main thread; the answer comes back on it.
     */
    @Override
    public void fetchToken(String email) {
        // The task gets the application context, which stays valid even if this fragment's
        // activity is gone when the task ends.
        new GoogleTokenTask(this, getContext().getApplicationContext()).execute(email);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showSocialSignUp(UserSession user) {
        LoginSignUpFragment fragment = LoginSignUpFragment.newInstance();
        // The form receives the social account's session before it is shown, and it sits on the
        // back stack like the e-mail forms.
        fragment.putUser(fragment, user);
        ((OnBoardingActivity) getActivity()).showForm(fragment);
    }

    @Override
    public void showErrorDialog(String message) {
        // A null OK listener just lets the button dismiss the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void navigateToHome() {
        ((OnBoardingActivity) getActivity()).navigateToHome();
    }

    @Override
    public void showToast(int message) {
        // Here the int is a string resource id, which Toast resolves.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
