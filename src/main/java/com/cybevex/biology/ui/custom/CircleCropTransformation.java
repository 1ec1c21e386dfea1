/*
 * Glide bitmap transformation that hands the work to TransformationUtils.circleCrop. It identifies
 * itself by a fixed ID, so cache keys and request comparisons treat all instances as one
 * transformation.
 */
package com.cybevex.biology.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the loaded picture to a circle (profile photos).
 */
public class CircleCropTransformation extends BitmapTransformation {

  private static final String ID = "com.cybevex.biology.ui.custom.CircleCropTransformation";

  /**
   * These bytes feed the disk cache key. Changing ID makes earlier cached circle crops miss.
   */
  private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

  public CircleCropTransformation(Context context) {
    super();
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public boolean equals(Object o) {
    // Any two instances are equal, and hashCode follows the fixed ID, matching the cache key, so
    // Glide can reuse results across requests.
    return o instanceof CircleCropTransformation;
  }

  @Override
  public int hashCode() {
    return ID.hashCode();
  }
}
