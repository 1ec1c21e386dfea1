/*
 * Rebuilds VideoSection objects from a Parcel by handing the Parcel to the package-visible
 * constructor, and sizes arrays of them.
 */
package com.cybevex.biology.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoSectionCreator implements Parcelable.Creator<VideoSection> {
    VideoSectionCreator() {
    }

    @Override
    public VideoSection createFromParcel(Parcel parcel) {
        return new VideoSection(parcel);
    }

    @Override
    public VideoSection[] newArray(int size) {
        return new VideoSection[size];
    }
}
