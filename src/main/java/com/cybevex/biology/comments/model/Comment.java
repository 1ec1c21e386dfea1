/*
 * Model for one comment on a video, filled from JSON and passed between components as a
 * Parcelable. Each comment carries its author as a UserSession, a reply count, and two fields that
 * have no JSON name: an expanded flag and a list of reply comments. The Parcel constructor must
 * read every field back in exactly the order writeToParcel writes them.
 */
package com.cybevex.biology.comments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.cybevex.biology.model.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for Comment
 */
public class Comment implements Parcelable {

  public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();
  @SerializedName("id")
  private long id;
  @SerializedName("description")
  private String description;
  @SerializedName("videoId")
  private long videoId;
  @SerializedName("user")
  private UserSession user;
  @SerializedName("commentTime")
  private String commentTime;
  @SerializedName("totalReplies")
  private int totalReplies;
  private boolean expanded;
  private List<Comment> replies;

  public Comment() {}

  public String getCommentTime() {
    return commentTime;
  }

  public String getDescription() {
    return description;
  }

  public long getId() {
    return id;
  }

  public UserSession getUser() {
    return user;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.description);
    dest.writeLong(this.videoId);
    dest.writeParcelable(this.user, flags);
    dest.writeString(this.commentTime);
    dest.writeInt(this.totalReplies);
    // Parcel has no boolean write here, so the flag is stored as one byte, 1 for true and 0 for
    // false, and any nonzero byte reads back as true.
    dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    dest.writeList(this.replies);
  }

  protected Comment(Parcel in) {
    this.id = in.readLong();
    this.description = in.readString();
    this.videoId = in.readLong();
    // The class loader given here is the one used to find UserSession's creator while reading.
    this.user = in.readParcelable(UserSession.class.getClassLoader());
    this.commentTime = in.readString();
    this.totalReplies = in.readInt();
    this.expanded = in.readByte() != 0;
    // A fresh list is built before readList fills it, so replies is non-null after unparceling
    // even if it was null when written.
    this.replies = new ArrayList<Comment>();
    in.readList(this.replies, Comment.class.getClassLoader());
  }
}
