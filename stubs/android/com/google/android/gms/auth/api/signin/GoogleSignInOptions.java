// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions.
// Only the members the app calls.
package com.google.android.gms.auth.api.signin;

/**
 * What a Google sign-in asks for.
 */
public class GoogleSignInOptions {

    /**
     * Holds only the email flag; Google's default also requests the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
