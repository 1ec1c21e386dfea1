/*
 * Debounced click handler for a playlist row's parent layout that forwards each accepted click to
 * the holder's onClickItem, which ignores clicks without an adapter position.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaylistItemClickListener extends DebouncingOnClickListener {
  PlaylistItemClickListener(PlaylistAdapter$PlaylistViewHolder_ViewBinding binding, PlaylistAdapter.PlaylistViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  final PlaylistAdapter$PlaylistViewHolder_ViewBinding binding;

  final PlaylistAdapter.PlaylistViewHolder holder;

  @Override
  public void doClick(View view) {
    holder.onClickItem();
  }
}
