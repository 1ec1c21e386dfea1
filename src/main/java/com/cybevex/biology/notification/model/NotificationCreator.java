/*
 * Rebuilds NotificationItem objects from a Parcel and sizes arrays for them, acting as the item's
 * Parcelable creator.
 */
package com.cybevex.biology.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationCreator implements Parcelable.Creator<NotificationItem> {
    @Override
    public NotificationItem createFromParcel(Parcel source) {
        return new NotificationItem(source);
    }

    @Override
    public NotificationItem[] newArray(int size) {
        return new NotificationItem[size];
    }
}
