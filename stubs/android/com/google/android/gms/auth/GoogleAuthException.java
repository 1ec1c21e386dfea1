// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthException. Only the
// members the app calls.
package com.google.android.gms.auth;

/**
 * A token request Google refused.
 */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
