/*
 * Lets Android and UserSession rebuild Rank objects from a Parcel through Rank's Parcel
 * constructor, and allocates Rank arrays.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankCreator implements Parcelable.Creator<Rank> {

    @Override
    public Rank createFromParcel(Parcel in) {
        return new Rank(in);
    }

    @Override
    public Rank[] newArray(int size) {
        return new Rank[size];
    }
}
