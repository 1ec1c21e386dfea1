/*
 * Wraps another RecyclerView adapter, passing item count, ids, view types, holder creation,
 * binding and recycling through to it, and plays the subclass's animators on each item view as it
 * is bound. lastPosition tracks the highest position animated so far, so items animate while
 * scrolling forward and are reset instead when rebound.
 */
package com.cybevex.biology.ui.custom;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int DEFAULT_ANIMATION_DURATION = 300;

  private int duration = DEFAULT_ANIMATION_DURATION;

  private Interpolator interpolator = new LinearInterpolator();

  private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

  private int lastPosition = -1;

  private boolean firstOnly = true;

  public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {

    this.wrappedAdapter = wrappedAdapter;
  }

  /**
   * The same observer goes to the wrapped adapter too, so its change notifications reach the
   * RecyclerView.
   */
  @Override public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.registerAdapterDataObserver(observer);
    wrappedAdapter.registerAdapterDataObserver(observer);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return wrappedAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {

    wrappedAdapter.onViewRecycled(holder);
    super.onViewRecycled(holder);
  }

  @Override public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.unregisterAdapterDataObserver(observer);
    wrappedAdapter.unregisterAdapterDataObserver(observer);
  }

  @Override public int getItemCount() {

    return wrappedAdapter.getItemCount();
  }

  @Override public long getItemId(int position) {

    return wrappedAdapter.getItemId(position);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    wrappedAdapter.onBindViewHolder(holder, position);

    // Read after the wrapped bind; getAdapterPosition can be -1 (NO_POSITION), which never exceeds
    // lastPosition.
    int adapterPosition = holder.getAdapterPosition();

    // With firstOnly true, only positions beyond lastPosition animate: binding 0, 1, 2 animates
    // each, then rebinding 1 gives 1 > 2 false and the view is cleared.
    if (!firstOnly || adapterPosition > lastPosition) {

      for (Animator anim : getAnimators(holder.itemView)) {
        anim.setDuration(duration).start();
        anim.setInterpolator(interpolator);
      }
      lastPosition = adapterPosition;
    } else {

      ViewHelper.clear(holder.itemView);
    }
  }

  protected abstract Animator[] getAnimators(View view);

  @Override public int getItemViewType(int position) {

    return wrappedAdapter.getItemViewType(position);
  }
}
