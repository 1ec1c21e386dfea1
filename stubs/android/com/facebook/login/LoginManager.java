// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. Only the members the app calls,
// plus signInForTest/signOutForTest for tests.
//
// No Facebook account is signed in unless a test signs one in with signInForTest. A login starts
// the (absent) Facebook login activity for a result with the SDK's request code 64206; the screen
// forwards that result to its CallbackManager, and the login then answers: cancelled when no
// account is signed in, otherwise success with a token for that account. Under Robolectric a test
// answers the started activity with ShadowActivity.receiveResult(...); the result code it gives
// does not matter, the signed-in account decides. GraphRequest.newMeRequest then answers with
// that account's profile.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    /**
     * The request code of the login activity's result.
     */
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    // The account a test signed in, and the token of its current login.
    private static JSONObject signedInProfile;
    private static String currentToken;

    private Set<String> requestedPermissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Signs a Facebook account in for the test that calls it. The profile holds id, name, email,
     * link and, when given (not null), gender.
     */
    public static synchronized void signInForTest(String name, String email, String gender) {
        try {
            JSONObject profile = new JSONObject();
            String id = String.valueOf(Math.abs((long) email.hashCode()));
            profile.put("id", id);
            profile.put("name", name);
            profile.put("email", email);
            profile.put("link", "https://www.facebook.com/app_scoped_user_id/" + id + "/");
            if (gender != null) {
                profile.put("gender", gender);
            }
            signedInProfile = profile;
            currentToken = null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void signInForTest(String name, String email) {
        signInForTest(name, email, null);
    }

    public static synchronized void signOutForTest() {
        signedInProfile = null;
        currentToken = null;
    }

    /**
     * The profile of the account a token was given to, or null for an unknown token. Read by
     * GraphRequest.
     */
    public static synchronized JSONObject profileFor(AccessToken accessToken) {
        if (accessToken == null || currentToken == null || !currentToken.equals(accessToken.getToken())) {
            return null;
        }
        return signedInProfile;
    }

    /**
     * Forgets the app's login; the account stays signed in with Facebook.
     */
    public void logOut() {
        // The SDK's logOut also clears the current AccessToken and Profile. This stub only drops
        // the token, so profileFor gives null for the old token afterwards.
        synchronized (LoginManager.class) {
            currentToken = null;
        }
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                answer(callback);
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        // The SDK rejects publish permissions here with a FacebookException. This stub keeps any
        // names it is given and passes them to the LoginResult.
        requestedPermissions = new HashSet<>(permissions);
        fragment.startActivityForResult(loginIntent(fragment.requireContext()), LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        activity.startActivityForResult(loginIntent(activity), LOGIN_REQUEST_CODE);
    }

    private static Intent loginIntent(Context context) {
        return new Intent().setClassName(context.getPackageName(), "com.facebook.FacebookActivity");
    }

    private void answer(FacebookCallback<LoginResult> callback) {
        LoginResult result = null;
        synchronized (LoginManager.class) {
            if (signedInProfile != null) {
                // Each successful answer makes a new token, so a token from an earlier login no
                // longer matches in profileFor. The SDK also stores the token as the current
                // AccessToken, which this stub does not.
                currentToken = "EAA" + UUID.randomUUID().toString().replace("-", "");
                result = new LoginResult(new AccessToken(currentToken, signedInProfile.optString("id")),
                        requestedPermissions);
            }
        }
        if (result == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(result);
        }
    }
}
