// Stand-in for the Facebook SDK's com.facebook.FacebookException. Only the members the app calls.
package com.facebook;

/**
 * An error reported by the (stand-in) Facebook SDK.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
