// Stand-in for the Facebook SDK's com.facebook.login.LoginResult. Only the members the app calls.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * The outcome of a successful Facebook login: the new token and the permissions granted.
 */
public class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    /**
     * Unlike the SDK's constructor, takes no set of recently denied permissions.
     */
    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}
