/*
 * Debounced click handler for a playlist row's overflow icon that forwards each accepted click to
 * the holder's onClickPopupMenu, which builds and shows the row's popup menu.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopupMenuClickListener extends DebouncingOnClickListener {
  PopupMenuClickListener(PlaylistAdapter$PlaylistViewHolder_ViewBinding binding, PlaylistAdapter.PlaylistViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  final PlaylistAdapter$PlaylistViewHolder_ViewBinding binding;

  final PlaylistAdapter.PlaylistViewHolder holder;

  @Override
  public void doClick(View view) {
    holder.onClickPopupMenu();
  }
}
