/*
 * Rebuilds a UserSession from a Parcel through its Parcel constructor, which reads fields in
 * writeToParcel's order, and allocates UserSession arrays.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserSessionCreator implements Parcelable.Creator<UserSession> {

    @Override
    public UserSession createFromParcel(Parcel in) {
        return new UserSession(in);
    }

    @Override
    public UserSession[] newArray(int size) {
        return new UserSession[size];
    }
}
