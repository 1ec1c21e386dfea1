/*
 * Rebuilds Comment objects from a Parcel through Comment's protected constructor, reachable from
 * the same package, and allocates Comment arrays of the given size.
 */
package com.cybevex.biology.comments.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator implements Parcelable.Creator<Comment> {
  @Override
  public Comment createFromParcel(Parcel source) {
    return new Comment(source);
  }

  @Override
  public Comment[] newArray(int size) {
    return new Comment[size];
  }
}
