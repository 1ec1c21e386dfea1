// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil. Only the members
// the app calls.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    /**
     * An OAuth token for the account signed in with GoogleSignIn.signInForTest. Like the real
     * call it blocks, so it must not run on the main thread.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        // Ignores scope, which Google's real call uses to decide the token's access.
        String token = GoogleSignIn.issueToken(accountName);
        if (token == null) {
            throw new GoogleAuthException("BadUsername");
        }
        return token;
    }
}
