// Stand-in for Google Play services' com.google.android.gms.auth.api.Auth. Only the members the
// app calls.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi =
            com.google.android.gms.auth.api.signin.GoogleSignInApi.STAND_IN;

    private Auth() {
    }
}
