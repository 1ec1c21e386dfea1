// Stand-in for the Facebook SDK's com.facebook.GraphResponse. Only the members the app calls.
package com.facebook;

import org.json.JSONObject;

/**
 * The answer of a Graph API request: the returned object, or null with an error message.
 */
public class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    GraphResponse(JSONObject jsonObject, String error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * The SDK's getError returns a FacebookRequestError; here it is a plain message string.
     */
    public String getError() {
        return error;
    }
}
