/*
 * Carries one flag read by Gson from the "isFreeUser" key; it stays false when the key is absent.
 */
package com.cybevex.biology.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionStatus {

    @SerializedName("isFreeUser")
    private boolean isFreeUser;

    public boolean isFreeUser() {
        return isFreeUser;
    }
}
