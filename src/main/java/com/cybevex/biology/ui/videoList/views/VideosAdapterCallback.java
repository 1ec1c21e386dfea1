/*
 * Turns adapter events into presenter calls for the video list fragment: a tap plays the video at
 * that position, and a remove action is routed by the section in the fragment's arguments. Nested
 * item clicks do nothing.
 */
package com.cybevex.biology.ui.videoList.views;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Adapter callbacks. onItemAction is the path by which an entry at removeIndex gets removed.
 */
class VideosAdapterCallback implements ListItemListener {
    final VideoListFragment fragment;

    VideosAdapterCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.getPresenter().playVideo(position);
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {

    }

    /**
     * Sections are matched by title resource id, so a section with any other title, or arguments
     * with no section, fall through to removeFromPlaylist.
     */
    @Override
    public void onItemAction(int removeIndex) {
        // How an entry is removed depends on the section the list shows
        if (fragment.getArguments().getParcelable("section")!=null &&
                ((VideoSection)fragment.getArguments().getParcelable("section")).getTitleResId() == R.string.watch_later) {
            fragment.getPresenter().removeFromWatchLater(removeIndex);
        } else if (fragment.getArguments().getParcelable("section")!=null &&
                ((VideoSection)fragment.getArguments().getParcelable("section")).getTitleResId() == R.string.downloaded_videos) {
            // Deleting a download also needs the fragment's Context, which is passed along with
            // the index.
            fragment.getPresenter().deleteDownload(fragment.getContext(), removeIndex);
        } else {
            fragment.getPresenter().removeFromPlaylist(removeIndex);
        }
    }
}
