// Stand-in for the Facebook SDK's com.facebook.GraphRequest (the "me" request only). Only the
// members the app calls.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request for the profile of the account a token belongs to. It answers from the
 * account signed in with LoginManager.signInForTest, with the fields asked for in the "fields"
 * parameter that the profile holds, as the Graph API does.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public Bundle getParameters() {
        return parameters;
    }

    /**
     * Answers later on the main thread, as the SDK does once the request has come back.
     */
    public void executeAsync() {
        // The SDK calls the Graph API and returns a GraphRequestAsyncTask. This stub returns
        // nothing and answers from the profile LoginManager holds, and an unknown token gives a
        // null object with an error string.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject profile = LoginManager.profileFor(accessToken);
                if (profile == null) {
                    callback.onCompleted(null, new GraphResponse(null, "Invalid OAuth access token."));
                    return;
                }
                JSONObject answer = select(profile, parameters.getString("fields"));
                callback.onCompleted(answer, new GraphResponse(answer, null));
            }
        });
    }

    private static JSONObject select(JSONObject profile, String fields) {
        JSONObject answer = new JSONObject();
        try {
            if (fields == null) {
                // Without a field list the Graph API answers id and name.
                fields = "id,name";
            }
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    answer.put(name, profile.get(name));
                }
            }
            if (!answer.has("id")) {
                answer.put("id", profile.getString("id"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }
}
