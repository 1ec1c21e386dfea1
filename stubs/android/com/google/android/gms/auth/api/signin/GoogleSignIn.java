// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (Google
// sign-in needs Google Play, which is not here). Only the members the app calls, plus
// signInForTest/signOutForTest for tests.
//
// No Google account is signed in unless a test signs one in with signInForTest. The sign-in
// intent of GoogleSignInClient starts the (absent) sign-in activity for a result; under
// Robolectric a test answers it with ShadowActivity.receiveResult(...). Whatever result code it
// gives, Auth.GoogleSignInApi.getSignInResultFromIntent then answers as Google would: the
// signed-in account, or a cancelled sign-in when none is signed in. GoogleAuthUtil.getToken hands
// out a token for that account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import java.util.UUID;

public final class GoogleSignIn {

    private static GoogleSignInAccount signedInAccount;
    private static String currentToken;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * Not part of Google's API: sets the one account that every client and token request here
     * sees, and drops the last issued token.
     */
    public static synchronized void signInForTest(String displayName, String email) {
        signedInAccount = new GoogleSignInAccount(displayName, email);
        currentToken = null;
    }

    public static synchronized void signOutForTest() {
        signedInAccount = null;
        currentToken = null;
    }

    static synchronized GoogleSignInAccount signedInAccount() {
        return signedInAccount;
    }

    /**
     * A new OAuth token for the signed-in account, or null when the account name is not the
     * signed-in account's. Used by GoogleAuthUtil.
     */
    public static synchronized String issueToken(String accountName) {
        if (signedInAccount == null || !signedInAccount.getEmail().equalsIgnoreCase(accountName)) {
            return null;
        }
        currentToken = "ya29." + UUID.randomUUID().toString().replace("-", "");
        return currentToken;
    }
}
