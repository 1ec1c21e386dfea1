// Stand-in for the Facebook SDK's com.facebook.AccessToken. Only the members the app calls.
package com.facebook;

/**
 * The token a Facebook login hands out, for the account signed in with
 * com.facebook.login.LoginManager.signInForTest.
 */
public class AccessToken {
    private final String token;
    private final String userId;

    /**
     * Unlike the SDK's AccessToken, it takes only the token and user id: no app id, permissions or
     * expiry.
     */
    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
