/*
 * Model for one category as read from JSON, with an id, a name and a video count, that can also be
 * passed between Android components as a Parcelable; CategoryCreator rebuilds it through the
 * protected Parcel constructor.
 */
package com.cybevex.biology.categories.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

  public static final Parcelable.Creator<Category> CREATOR = new CategoryCreator();
  @SerializedName("id")
  private int id;
  @SerializedName("name")
  private String name;
  @SerializedName("totalVideos")
  private int totalVideos;

  public Category() {}

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getTotalVideos() {
    return totalVideos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel data is read back by position, so the protected constructor must read int, String,
    // int in this same order; adding a field means changing both places.
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeInt(this.totalVideos);
  }

  protected Category(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.totalVideos = in.readInt();
  }
}
