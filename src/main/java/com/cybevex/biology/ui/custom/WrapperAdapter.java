/*
 * Supplies AnimationAdapter with one animator per bound view: an alpha animation from 0,
 * invisible, to 1, opaque.
 */
package com.cybevex.biology.ui.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AnimationAdapter that fades each newly bound item view in.
 */
public class WrapperAdapter extends AnimationAdapter {

  @SuppressWarnings("unchecked")
  public WrapperAdapter(RecyclerView.Adapter wrappedAdapter) {
    super(wrappedAdapter);
  }

  @Override protected Animator[] getAnimators(View view) {
    // The property is named as a string, so ObjectAnimator drives View.setAlpha on the same view.
    return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
  }
}
