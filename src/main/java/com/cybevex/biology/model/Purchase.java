/*
 * Holds one purchase record, filled either by Gson from keys that match the field names or through
 * the setters, and passed between Android components as a Parcelable. A Parcel stores no field
 * names, so writeToParcel and the Parcel constructor must list the nine fields in the same order
 * and with the same types. PurchaseCreator calls that constructor through CREATOR.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Purchase implements Parcelable {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("originalJson")
    private String originalJson;

    @SerializedName("purchaseTime")
    private long purchaseTime;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("signature")
    private String signature;

    @SerializedName("sku")
    private String sku;

    /**
     * Stored under the JSON key "hashCode"; it is a plain value with no link to Object.hashCode.
     */
    @SerializedName("hashCode")
    private int hashCodeValue;

    @SerializedName("isAutoRenewing")
    private boolean isAutoRenewing;

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a Purchase
     * from a Parcel.
     */
    public static final Creator<Purchase> CREATOR = new PurchaseCreator();

    public Purchase() {
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the exact read order in the Parcel constructor below; swapping any
        // two lines shifts every later value.
        parcel.writeString(this.orderId);
        parcel.writeString(this.packageName);
        parcel.writeString(this.originalJson);
        parcel.writeLong(this.purchaseTime);
        parcel.writeString(this.purchaseToken);
        parcel.writeString(this.signature);
        parcel.writeString(this.sku);
        parcel.writeInt(this.hashCodeValue);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.isAutoRenewing ? (byte) 1 : (byte) 0);
    }

    /**
     * Called by PurchaseCreator; each read must match the type and position of the matching write
     * in writeToParcel.
     */
    protected Purchase(Parcel in) {
        orderId = in.readString();
        packageName = in.readString();
        originalJson = in.readString();
        purchaseTime = in.readLong();
        purchaseToken = in.readString();
        signature = in.readString();
        sku = in.readString();
        hashCodeValue = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written above restores true.
        isAutoRenewing = in.readByte() != 0;
    }

    public void setHashCodeValue(int hashCodeValue) {
        this.hashCodeValue = hashCodeValue;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public boolean isAutoRenewing() {
        return isAutoRenewing;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        isAutoRenewing = autoRenewing;
    }
}
