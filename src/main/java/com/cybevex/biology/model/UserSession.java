/*
 * Holds the signed-in user's token reply and profile, read by Gson from the server's JSON, changed
 * through a few setters, and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor cover all nineteen fields in one fixed order and nest the rank list
 * through Rank's CREATOR, so a field added to one must be added at the same position in the other.
 * getProfilePictureUrl turns the stored picture path into a full address.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSession implements Parcelable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("userName")
    private String userName;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Gson accepts the value under either the "profilePicture" key or the "imageUrl" key, and
     * writes it back under "profilePicture".
     */
    @SerializedName(value = "profilePicture", alternate = "imageUrl")
    private String profilePicture;

    @SerializedName("totalPoints")
    private long totalPoints;

    @SerializedName("medicalSchoolId")
    private long medicalSchoolId;

    @SerializedName("countryId")
    private long countryId;

    /**
     * Keys that start with a dot can't be Java names, so these two are mapped by annotation; both
     * values stay the raw strings from the reply.
     */
    @SerializedName(".issued")
    private String issuedAt;

    @SerializedName(".expires")
    private String expiresAt;

    @SerializedName("id")
    private String userId;

    @SerializedName("totalComments")
    private long totalComments;

    @SerializedName("totalWatchLaters")
    private long totalWatchLaters;

    @SerializedName("totalPlaylists")
    private long totalPlaylists;

    @SerializedName("ranks")
    private List<Rank> ranks;

    @SerializedName("userLevel")
    private String userLevel;

    /**
     * This key is "IsFreeUser" with a capital I, while SubscriptionStatus reads "isFreeUser"; Gson
     * matches key names exactly, so the two classes read different keys.
     */
    @SerializedName("IsFreeUser")
    private boolean isFreeUser;
    @SerializedName("IsWebUser")
    private boolean isWebUser;


    public static final Creator<UserSession> CREATOR = new UserSessionCreator();

    public UserSession() {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getFullName() {
        return fullName;
    }

    public long getMedicalSchoolId() {
        return medicalSchoolId;
    }

    // The stored path is server-relative with a leading "~"; strip it and prefix the API host.
    public String getProfilePictureUrl() {
        // TextUtils.isEmpty covers both null and "", so a missing picture gives an empty string
        // rather than a host with nothing after it.
        if (!TextUtils.isEmpty(profilePicture))
        {
            // The "app.server" system property, when set, replaces the default host; replace drops
            // every "~" in the path, not only a leading one, so "~/img/a.png" becomes the host
            // followed by "/img/a.png".
            return System.getProperty("app.server", "https://mobileapi.app.example/") + profilePicture.replace("~", "");
        }
        else {
            return "";
        }
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFreeUser() {
        return isFreeUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accessToken);
        parcel.writeString(tokenType);
        parcel.writeLong(expiresIn);
        parcel.writeString(userName);
        parcel.writeString(fullName);
        parcel.writeString(profilePicture);
        parcel.writeLong(totalPoints);
        parcel.writeLong(medicalSchoolId);
        parcel.writeLong(countryId);
        parcel.writeString(issuedAt);
        parcel.writeString(expiresAt);
        parcel.writeString(userId);
        parcel.writeLong(totalComments);
        parcel.writeLong(totalWatchLaters);
        parcel.writeLong(totalPlaylists);
        // writeTypedList writes the count and then each Rank through Rank.writeToParcel; a null
        // list is written as the count -1.
        parcel.writeTypedList(ranks);
        parcel.writeString(userLevel);
        // Both flags go out as single bytes, 1 for true and 0 for false.
        parcel.writeByte(this.isFreeUser ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isWebUser ? (byte) 1 : (byte) 0);
    }

    protected UserSession(Parcel in) {
        accessToken = in.readString();
        tokenType = in.readString();
        expiresIn = in.readLong();
        userName = in.readString();
        fullName = in.readString();
        profilePicture = in.readString();
        totalPoints = in.readLong();
        medicalSchoolId = in.readLong();
        countryId = in.readLong();
        issuedAt = in.readString();
        expiresAt = in.readString();
        userId = in.readString();
        totalComments = in.readLong();
        totalWatchLaters = in.readLong();
        totalPlaylists = in.readLong();
        // createTypedArrayList needs Rank.CREATOR to rebuild each element, and returns null when
        // the written count was -1.
        ranks = in.createTypedArrayList(Rank.CREATOR);
        userLevel = in.readString();
        // Any nonzero byte reads back as true.
        isFreeUser = in.readByte() != 0;
        isWebUser = in.readByte() != 0;
    }

    public void setFreeUser(boolean freeUser) {
        isFreeUser = freeUser;
    }

    public void setMedicalSchoolId(long medicalSchoolId) {
        this.medicalSchoolId = medicalSchoolId;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public long getCountryId() {
        return countryId;
    }
}
