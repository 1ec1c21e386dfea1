/*
 * Rebuilds Purchase objects for Android's Parcelable machinery by calling Purchase's Parcel
 * constructor, and makes Purchase arrays of a requested size.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PurchaseCreator implements Parcelable.Creator<Purchase> {

    @Override
    public Purchase createFromParcel(Parcel in) {
        return new Purchase(in);
    }

    @Override
    public Purchase[] newArray(int size) {
        return new Purchase[size];
    }
}
