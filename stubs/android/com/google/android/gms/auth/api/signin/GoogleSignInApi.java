// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi. Only
// the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Reads the outcome of a Google sign-in from the sign-in activity's result.
 */
public interface GoogleSignInApi {
    GoogleSignInResult getSignInResultFromIntent(Intent data);

    /**
     * The stand-in's answer: the account signed in with GoogleSignIn.signInForTest, if any.
     */
    GoogleSignInApi STAND_IN = new GoogleSignInApi() {
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Ignores the intent, from which Google's call reads the outcome.
            return new GoogleSignInResult(GoogleSignIn.signedInAccount());
        }
    };
}
