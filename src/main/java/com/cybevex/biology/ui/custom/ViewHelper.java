/*
 * Static helper that resets alpha, scale, translation and rotation to their defaults, centres the
 * pivot and clears the view animator's interpolator and start delay.
 */
package com.cybevex.biology.ui.custom;

import android.view.View;

/**
 * Puts a view back in its plain state after an animation may have changed it.
 */
public final class ViewHelper {

  private ViewHelper() {
  }

  public static void clear(View view) {
    view.setAlpha(1);
    view.setScaleX(1);
    view.setScaleY(1);
    view.setTranslationX(0);
    view.setTranslationY(0);
    view.setRotation(0);
    view.setRotationX(0);
    view.setRotationY(0);
    // Uses the measured size, so before measurement the pivot becomes 0,0.
    view.setPivotX(view.getMeasuredWidth() / 2f);
    view.setPivotY(view.getMeasuredHeight() / 2f);
    view.animate().setInterpolator(null).setStartDelay(0);
  }
}
