/*
 * Handles picks in a playlist row's popup menu: only the delete entry acts, opening the holder's
 * delete confirmation dialog.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.cybevex.biology.R;

class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  PlaylistMenuItemListener(PlaylistAdapter.PlaylistViewHolder holder) {
    this.holder = holder;
  }

  final PlaylistAdapter.PlaylistViewHolder holder;

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.delete_playlist) holder.showDeleteDialog();
    // true is returned for every item, the delete entry or not, so each pick counts as handled.
    return true;
  }
}
