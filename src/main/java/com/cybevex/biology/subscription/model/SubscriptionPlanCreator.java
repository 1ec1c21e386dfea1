/*
 * Rebuilds SubscriptionPlan objects from a parcel for SubscriptionPlan.CREATOR, leaving the field
 * reading to the plan's parcel constructor in the same package.
 */
package com.cybevex.biology.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SubscriptionPlanCreator implements Parcelable.Creator<SubscriptionPlan> {
    @Override
    public SubscriptionPlan createFromParcel(Parcel in) {
        return new SubscriptionPlan(in);
    }

    @Override
    public SubscriptionPlan[] newArray(int size) {
        return new SubscriptionPlan[size];
    }
}
