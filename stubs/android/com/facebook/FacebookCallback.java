// Stand-in for the Facebook SDK's com.facebook.FacebookCallback (the Facebook SDK is not used here:
// its start-up calls Facebook over the network). Only the members the app calls.
package com.facebook;

/**
 * Receives the outcome of a Facebook operation such as a login.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
