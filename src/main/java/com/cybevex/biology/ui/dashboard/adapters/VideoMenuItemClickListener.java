/*
 * Maps each entry of a video row's popup menu to the matching holder action: share, download,
 * watch later, and add to playlist. Two entries open confirmation dialogs instead of acting at
 * once: the delete id confirms deleting a playlist, and the remove id confirms removing a video.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.cybevex.biology.R;

class VideoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    VideoMenuItemClickListener(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                holder.shareVideo();
                break;
            case R.id.download:
                holder.addToDownloads();
                break;
            case R.id.add_to_watch_later:
                holder.addToWatchLater();
                break;
            case R.id.add_to_playlist:
                holder.addToPlaylist();
                break;
            case R.id.delete:
                holder.confirmDeletePlaylist();
                break;
            case R.id.remove:
                holder.confirmDeleteVideo();
                break;
            default:
                break;
        }

        // Returns true even for unknown item ids, so every click counts as handled by this
        // listener.
        return true;
    }
}
