// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount.
// Only the members the app calls.
package com.google.android.gms.auth.api.signin;

/**
 * A signed-in Google account.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Given even without requestEmail, unlike Google's account, where it is then null.
     */
    public String getEmail() {
        return email;
    }
}
