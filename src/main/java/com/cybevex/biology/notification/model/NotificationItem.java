/*
 * Holds one notification's description and time as strings. Gson fills them through the serialized
 * names, and the object is passed between Android components as a Parcelable.
 */
package com.cybevex.biology.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationItem implements Parcelable {
    @SerializedName("description")
    private String description;
    @SerializedName("notificationTime")
    private String notificationTime;

    public NotificationItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.notificationTime);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, description then time; changing the
     * order on either side would swap the two values.
     */
    protected NotificationItem(Parcel in) {
        this.description = in.readString();
        this.notificationTime = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild parcelled items.
     */
    public static final Parcelable.Creator<NotificationItem> CREATOR = new NotificationCreator();
}
