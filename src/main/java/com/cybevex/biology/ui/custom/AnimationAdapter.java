package com.cybevex.biology.ui.custom;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps another adapter and forwards every call to wrappedAdapter. Subclasses supply the animators
 * run on each bound item view.
 */
public abstract class AnimationAdapter extends RecyclerView.a_2<RecyclerView.x> {

  private static final int DEFAULT_ANIMATION_DURATION = 300;

  private int duration = DEFAULT_ANIMATION_DURATION;

  private Interpolator interpolator = new LinearInterpolator();

  private RecyclerView.a_2<RecyclerView.x> wrappedAdapter;

  /**
   * Starts at -1 so the first bound item, at position 0, is animated.
   */
  private int lastPosition = -1;

  /**
   * When true, an item animates only when its position exceeds lastPosition, so scrolling back
   * shows items without animation.
   */
  private boolean firstOnly = true;

  public AnimationAdapter(RecyclerView.a_2<RecyclerView.x> wrappedAdapter) {

    this.wrappedAdapter = wrappedAdapter;
  }

  @Override public void a(RecyclerView.c_2 observer) {
    super.a(observer);
    wrappedAdapter.a(observer);
  }

  @Override public RecyclerView.x b(ViewGroup parent, int viewType) {

    return wrappedAdapter.b(parent, viewType);
  }

  @Override public void d(RecyclerView.x holder) {

    wrappedAdapter.d(holder);
    super.d(holder);
  }

  @Override public void b(RecyclerView.c_2 observer) {
    super.b(observer);
    wrappedAdapter.b(observer);
  }

  @Override public int a() {

    return wrappedAdapter.a();
  }

  @Override public long a(int position) {

    return wrappedAdapter.a(position);
  }

  @Override public void b(RecyclerView.x holder, int position) {

    wrappedAdapter.b(holder, position);

    int adapterPosition = holder.f();

    // For example, after positions 0 to 5 are bound, lastPosition is 5. Binding 3 again skips the
    // animation and goes to ViewHelper.clear, while binding 6 animates.
    if (!firstOnly || adapterPosition > lastPosition) {

      for (Animator anim : getAnimators(holder.b_4)) {
        anim.setDuration(duration).start();
        anim.setInterpolator(interpolator);
      }
      lastPosition = adapterPosition;
    } else {

      ViewHelper.clear(holder.b_4);
    }
  }

  protected abstract Animator[] getAnimators(View view);

  @Override public int b(int position) {

    return wrappedAdapter.b(position);
  }
}
