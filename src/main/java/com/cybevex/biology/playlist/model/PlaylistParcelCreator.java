/*
 * Rebuilds Playlist objects from a Parcel by passing it to a Playlist constructor, and makes empty
 * Playlist arrays of a requested size.
 */
package com.cybevex.biology.playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaylistParcelCreator implements Parcelable.Creator<Playlist> {
    @Override
    public Playlist createFromParcel(Parcel source) {
        return new Playlist(source);
    }

    @Override
    public Playlist[] newArray(int size) {
        return new Playlist[size];
    }
}
