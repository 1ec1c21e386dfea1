/*
 * Rebuilds Category objects from a Parcel through Category's protected constructor, which it can
 * reach because it shares that package, and allocates Category arrays of the requested size.
 */
package com.cybevex.biology.categories.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator<Category> {
  @Override
  public Category createFromParcel(Parcel source) {
    return new Category(source);
  }

  @Override
  public Category[] newArray(int size) {
    return new Category[size];
  }
}
