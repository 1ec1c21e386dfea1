/*
 * Retrofit callback for the add-to-watch-later request. A successful response shows a confirmation
 * toast, while a failure is sorted by the exception's text into a timeout message or a
 * no-connection message.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import com.cybevex.biology.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WatchLaterCallback implements Callback<Void> {
    final VideosAdapter.VideoLayoutHorizontalViewHolder holder;

    WatchLaterCallback(VideosAdapter.VideoLayoutHorizontalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            holder.showToast(R.string.added_to_watch_later);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Throwable.toString() starts with the exception's class name, so the substring test picks
        // the case. Any other failure, and any unsuccessful response, shows nothing.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                holder.showToast(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                holder.showToast(R.string.please_check_your_internet_connection);
            }
        }
    }
}
