/*
 * Runs the splash screen's Facebook and Google sign-in. Both providers end with a UserSession in
 * the package-visible user field, holding a display name, e-mail, provider token and provider
 * name, which sendSocialLogin posts to the server. A successful reply stores the session and goes
 * home. A 404 sends the user to the social sign-up form so AuthPresenter can register them; other
 * errors show the server's message.
 */
package com.cybevex.biology.onboarding.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.ui.onboarding.views.SplashView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SocialLoginPresenter extends BasePresenter<SplashView> {
    /**
     * Receives Facebook's activity results. The host screen must forward them through
     * onActivityResult, or FacebookLoginCallback never fires.
     */
    private CallbackManager callbackManager;
    private ApiService apiService;
    private AppPreferences preferences;
    UserSession user;

    public SocialLoginPresenter(ApiService apiService, AppPreferences preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.callbackManager = CallbackManager.Factory.create();
    }

    private void initFacebookLogin() {
        // Drops any earlier Facebook session before the callback is registered, so the result
        // comes from a new login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    private void showLoginOptions() {
        getView().initGoogleSignIn();
    }

    final void onSocialLoginSuccess() {
        sendSocialLogin();
    }

    /**
     * Needs user to hold the token type, token and e-mail. Google sets these across
     * onGoogleAccount and onGoogleToken, and Facebook sets them in FacebookProfileCallback.
     */
    private void sendSocialLogin() {
        Map<String, String> account = new HashMap<>();
        account.put("provider", user.getTokenType());
        account.put("token", user.getAccessToken());
        account.put("email", user.getUserName());

        getView().showProgress();
        apiService.externalSignIn(account).enqueue(new SocialSignInCallback(this));
    }

    public void start() {
        initFacebookLogin();
        showLoginOptions();
    }

    public void handleFacebookResult(LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        // A result without an access token ends the flow here.
        if (accessToken == null) {
            return;
        }

        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                new FacebookProfileCallback(this, accessToken));
        Bundle parameters = new Bundle();
        // These fields must match the ones FacebookProfileCallback reads, because a missing field
        // aborts that callback.
        parameters.putString("fields", "id,name,link,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the session from the Google account without a token. The view then fetches a token
     * for the e-mail and must call onGoogleToken, which relies on this having run first.
     */
    public void onGoogleAccount(GoogleSignInAccount account) {
        user = new UserSession();
        user.setFullName(account.getDisplayName());
        user.setUserName(account.getEmail());
        getView().fetchToken(account.getEmail());
    }

    public void onGoogleToken(String token) {
        // Completes the session started in onGoogleAccount and sends it at once.
        user.setAccessToken(token);
        user.setTokenType("Google");
        sendSocialLogin();
    }

    void handleSocialResponse(Response<UserSession> response) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        if (!response.isSuccessful()) {
            // A 404 is taken to mean there is no account for this provider, so the view receives
            // the partial session for sign-up instead of an error.
            if (response.code() == 404) {
                getView().showSocialSignUp(user);
            } else {
                // Other errors show the body's "message" in a dialog. A body that lacks it, or
                // cannot be read, is only logged and no message appears.
                try {
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    String message = errorObject.getString("message");
                    getView().showErrorDialog(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            UserSession u = response.body();
            if (u != null) {
                // Stores the session as AuthPresenter.handleAuthResponse does: token, user, and en
                // as the language when none is set.
                preferences.setAccessToken(u.getAccessToken());
                preferences.setUser(u);
                if (TextUtils.isEmpty(preferences.getLanguageCode())) {
                    preferences.setLanguageCode("en");
                }
                getView().navigateToHome();
            }
        }
    }

    void handleError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();

        // Uses the same text-based mapping as AuthPresenter.handleError: timeout, unknown host,
        // otherwise a generic toast.
        if (throwable.toString() != null) {
            if (throwable.toString().contains("SocketTimeoutException")) {
                getView().showToast(R.string.poor_internet_connection);
            } else if (throwable.toString().contains("UnknownHostException")) {
                getView().showToast(R.string.please_check_your_internet_connection);
            } else {
                getView().showToast(R.string.something_went_wrong);
            }
        }
    }
}
