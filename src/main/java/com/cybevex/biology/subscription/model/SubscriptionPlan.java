/*
 * Holds one subscription plan. Gson reads it from JSON through the @SerializedName fields, and it
 * moves between Android components as a Parcelable through CREATOR. The parcel constructor and
 * writeToParcel must keep the same field order: id, subscriptionId, name, description, price,
 * transactionId, then active as one byte.
 */
package com.cybevex.biology.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * transactionId and active carry no @SerializedName. active is set only from a parcel.
 */
public class SubscriptionPlan implements Parcelable {


    @SerializedName("id")
    private long id;
    @SerializedName("subscriptionId")
    private String subscriptionId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private Float price;

    private String transactionId;
    private boolean active;

    public SubscriptionPlan() {

    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


    public String getName() {
        return name;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public boolean isActive() {
        return active;
    }

    protected SubscriptionPlan(Parcel in) {
        id = in.readLong();
        subscriptionId = in.readString();
        name = in.readString();
        description = in.readString();
        // price is read back as a primitive float and boxed into the Float field.
        price = in.readFloat();
        transactionId = in.readString();
        // Any non-zero byte reads back as true. writeToParcel writes 1 for true and 0 for false.
        active = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild plans from a parcel. Its creator calls the
     * protected parcel constructor.
     */
    public static final Creator<SubscriptionPlan> CREATOR = new SubscriptionPlanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(subscriptionId);
        dest.writeString(name);
        dest.writeString(description);
        // price is unboxed here, so it must be non-null whenever the plan is written to a parcel.
        dest.writeFloat(price);
        dest.writeString(transactionId);
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
