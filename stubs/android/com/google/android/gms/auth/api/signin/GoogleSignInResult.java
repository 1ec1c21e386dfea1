// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInResult.
// Only the members the app calls.
package com.google.android.gms.auth.api.signin;

/**
 * The outcome of a Google sign-in: the account, or none when it was cancelled.
 */
public class GoogleSignInResult {
    /**
     * Google's status code of a sign-in the user cancelled.
     */
    public static final int SIGN_IN_CANCELLED = 12501;

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public int getStatusCode() {
        // A missing account always means cancelled here; Google also gives failure codes.
        return account != null ? 0 : SIGN_IN_CANCELLED;
    }
}
