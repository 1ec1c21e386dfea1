/*
 * Holds one titled row of videos for the dashboard and free-videos screens and lets it pass
 * through a Parcel. Which constructor builds it decides the title: either a string resource id or
 * a plain string, with the other left at 0 or null.
 */
package com.cybevex.biology.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybevex.biology.model.Video;

import java.util.List;

public class VideoSection implements Parcelable {
    /**
     * Android looks up this public static field by name when it rebuilds sections from a Parcel.
     */
    public static final Creator<VideoSection> CREATOR = new VideoSectionCreator();
    private int titleResId;
    private String title;
    private List<Video> videos;
    private List<String> tags;

    public VideoSection(int titleResId, List<Video> videos) {
        this.titleResId = titleResId;
        this.videos = videos;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Video> getVideos() {
        return this.videos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads the fields back in this same order, so changing the order
        // on one side alone scrambles the values.
        out.writeInt(this.titleResId);
        out.writeString(this.title);
        out.writeTypedList(this.videos);
    }

    public VideoSection(String title, List<Video> videos) {
        this.title = title;
        this.videos = videos;
    }

    protected VideoSection(Parcel in) {
        this.titleResId = in.readInt();
        this.title = in.readString();
        this.videos = in.createTypedArrayList(Video.CREATOR);
    }
}
