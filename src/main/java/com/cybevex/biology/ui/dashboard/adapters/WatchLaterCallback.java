package com.cybevex.biology.ui.dashboard.adapters;

import com.cybevex.biology.R;

import i.u;

/**
 * Handles the watch-later request. A toast appears only for a successful response or for the two
 * network failures below.
 */
class WatchLaterCallback implements i.d_2<Void> {
    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    WatchLaterCallback(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(i.b_2<Void> call, u<Void> response) {
        if (response.d()) {
            holder.showToast(R.string.added_to_watch_later);
        }
    }

    @Override
    public void a(i.b_2<Void> call, Throwable t) {
        // Failures are matched by the exception class name in the text. Any other failure shows
        // nothing.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                holder.showToast(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                holder.showToast(R.string.please_check_your_internet_connection);
            }
        }
    }
}
