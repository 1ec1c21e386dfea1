/*
 * Model for a playlist. Gson fills it from the server's id and name fields, and it is passed
 * between screens as a Parcelable.
 */
package com.cybevex.biology.playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user's playlist as the server sends it: its id and name.
 */
public class Playlist implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public static final Creator<Playlist> CREATOR = new PlaylistParcelCreator();

    /**
     * Builds a playlist from a name alone. id stays 0, and no setter changes it later.
     */
    public Playlist(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order, id then name, must match the read order in the Parcel constructor.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    Playlist(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }
}
