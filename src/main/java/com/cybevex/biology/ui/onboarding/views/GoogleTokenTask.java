/*
 * Runs GoogleAuthUtil.getToken on a background thread for the first e-mail passed to execute. Back
 * on the main thread, it forwards the token to the presenter or shows an error toast.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.content.Context;
import android.os.AsyncTask;

import com.cybevex.biology.R;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;

import java.io.IOException;

/**
 * Fetches the Google OAuth token of an account off the main thread and hands it to the splash's
 * presenter.
 */
class GoogleTokenTask extends AsyncTask<String, Void, String> {
    final SplashFragment fragment;
    final Context context;

    GoogleTokenTask(SplashFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... emails) {
        try {
            // getToken blocks on the network, which is why it runs in the background. The scope
            // asks for profile and e-mail access, and only emails[0] is used.
            return GoogleAuthUtil.getToken(context, emails[0], "oauth2:profile email");
        } catch (IOException | GoogleAuthException e) {
            e.printStackTrace();
            // null signals the failure to onPostExecute.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        // The task may finish after the fragment's view is gone, and then the result is dropped.
        if (!fragment.isViewAttached()) {
            return;
        }
        if (token != null) {
            fragment.getPresenter().onGoogleToken(token);
        } else {
            fragment.showToast(R.string.something_went_wrong);
        }
    }
}
