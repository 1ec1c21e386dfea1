/*
 * Holds one video's metadata as parsed by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle all eleven fields in the same order
 * of ints, strings and a byte flag. CREATOR is where Android finds the code that rebuilds
 * instances. setCategoryName is the only setter, so the other fields are set only by parsing or by
 * the Parcel constructor.
 */
package com.cybevex.biology.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Video implements Parcelable {
    @SerializedName("id")
    private int videoId;

    @SerializedName("title")
    private String title;

    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Duration stays the string the server sends; nothing here parses it into a number.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("description")
    private String description;

    @SerializedName("vimeoId")
    private String vimeoId;

    /**
     * The JSON keys "thumbnailURL" and "previewURL" end in capitals, and Gson matches keys
     * exactly, so a "thumbnailUrl" key in a reply would be ignored.
     */
    @SerializedName("thumbnailURL")
    private String thumbnailUrl;

    @SerializedName("previewURL")
    private String previewUrl;

    @SerializedName("totalViews")
    private int totalViews;

    @SerializedName("isFreeVideo")
    private boolean isFreeVideo;

    /**
     * Read from "playListVideoId" with a capital L, and kept apart from videoId, which comes from
     * the "id" key.
     */
    @SerializedName("playListVideoId")
    private int playlistVideoId;

    public static final Creator<Video> CREATOR = new VideoCreator();

    public Video() {

    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPlaylistVideoId() {
        return playlistVideoId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFreeVideo() {
        return isFreeVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor read for read; the free flag is written as
        // one byte, 1 or 0.
        parcel.writeInt(this.videoId);
        parcel.writeString(this.title);
        parcel.writeString(this.categoryName);
        parcel.writeString(this.duration);
        parcel.writeString(this.description);
        parcel.writeString(this.vimeoId);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.previewUrl);
        parcel.writeInt(this.totalViews);
        parcel.writeByte(this.isFreeVideo ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.playlistVideoId);
    }

    protected Video(Parcel in) {
        videoId = in.readInt();
        title = in.readString();
        categoryName = in.readString();
        duration = in.readString();
        description = in.readString();
        vimeoId = in.readString();
        thumbnailUrl = in.readString();
        previewUrl = in.readString();
        totalViews = in.readInt();
        isFreeVideo = in.readByte() != 0;
        playlistVideoId = in.readInt();
    }
}
