/*
 * Handles the Graph profile reply for a Facebook login. It builds a UserSession on
 * SocialLoginPresenter from the name and e-mail, adds the Facebook token and provider name, and
 * starts the server sign-in through onSocialLoginSuccess.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.UserSession;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final SocialLoginPresenter presenter;
    final AccessToken accessToken;

    FacebookProfileCallback(SocialLoginPresenter presenter, AccessToken accessToken) {
        this.presenter = presenter;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object ends the flow silently.
        if (object != null) {
            try {
                // Each getString throws JSONException when its key is missing. A profile without
                // any one of id, name, link, email or gender is therefore only logged, and no
                // sign-in is sent.
                object.getString("id");
                String name = object.getString("name");
                object.getString("link");
                String email = object.getString("email");
                object.getString("gender");

                if (!presenter.isViewAttached()) {
                    return;
                }

                presenter.user = new UserSession();
                presenter.user.setFullName(name);
                presenter.user.setUserName(email);
                presenter.user.setAccessToken(accessToken.getToken());
                presenter.user.setTokenType("Facebook");
                presenter.onSocialLoginSuccess();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
