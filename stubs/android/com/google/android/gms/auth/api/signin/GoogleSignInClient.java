// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient.
// Only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts Google sign-in; the answer comes back as the started activity's result (see
 * GoogleSignIn).
 */
public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Carries no options, unlike Google's intent, which passes them on.
        return new Intent().setClassName(activity.getPackageName(),
                "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }
}
