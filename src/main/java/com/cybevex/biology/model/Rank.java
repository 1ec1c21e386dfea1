/*
 * Holds a rank's id, name and points threshold, parsed by Gson and written to and read from a
 * Parcel in the order long, string, long. RankCreator calls the Parcel constructor, and
 * UserSession parcels its list of ranks through this CREATOR.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so other instances come from Gson.
 */
public class Rank implements Parcelable {
    @SerializedName("id")
    private long rankId;

    @SerializedName("name")
    private String name;

    @SerializedName("totalPointsRequired")
    private long totalPointsRequired;

    public static final Creator<Rank> CREATOR = new RankCreator();

    protected Rank(Parcel in) {
        rankId = in.readLong();
        name = in.readString();
        totalPointsRequired = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(rankId);
        parcel.writeString(name);
        parcel.writeLong(totalPointsRequired);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
