/*
 * Backs a playlist picker for one video. refresh sets up the list and fetches the user's playlists
 * into the shared playlists field. onPlaylistSelected later indexes that same field, so a
 * selection relies on the loaded list matching the rows the view shows. Position 0 opens the
 * create-playlist flow for the video. Every other position enqueues an add request for the
 * playlist at that index. Each callback returns early once the view is detached.
 */
package com.cybevex.biology.playlist.presenter2;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.videoPlaying.views.PlaylistSelectionView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PlaylistPresenter extends BasePresenter<PlaylistSelectionView> {

    private ApiService apiService;
    /**
     * Starts empty and is replaced only by a load where isSuccessful() holds and body() is non-null. A failed
     * load keeps the previous list.
     */
    List<Playlist> playlists = new ArrayList<>();
    private Video video;

    public PlaylistPresenter(ApiService apiService, Video video) {
        this.apiService = apiService;
        this.video = video;

    }

    private void loadPlaylists() {
        // The spinner is shown before the request and hidden in both callbacks, but only while the
        // view is still attached.
        getView().showLoading();

        apiService.getPlayLists().enqueue(new Callback<List<Playlist>>() {
            @Override
            public void onResponse(Call<List<Playlist>> call, Response<List<Playlist>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // An error status only hides the spinner and shows no message.
                if (response.isSuccessful() && response.body() != null) {
                    playlists = response.body();
                    getView().showPlaylists(playlists);
                }

            }

            @Override
            public void onFailure(Call<List<Playlist>> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
                // Unlike a failed add, a failed load never closes the view. Timeouts and unknown
                // hosts get a message, and other errors get none.
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showMessage(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showMessage(R.string.please_check_your_internet_connection);
                    }
                }
            }
        });
    }

    public void refresh() {
        // The list is set up before the load is enqueued, so showPlaylists always comes after
        // setupList.
        getView().setupList();
        loadPlaylists();
    }

    public void onPlaylistSelected(int position) {
        // Position 0 is handled apart from the loaded playlists
        if (position == 0) {
            getView().showCreatePlaylist(video);
            getView().close();
        } else {
            // The position is used unchanged as the index. Position 1 picks the second element of
            // playlists, and index 0 is never reached from here.
            addVideoToPlaylist(playlists.get(position));
        }
    }

    /**
     * The dialog closes both on success and on failure. A reply where isSuccessful() is false leaves it open
     * with no message.
     */
    private void addVideoToPlaylist(Playlist playlist) {
        // The video id comes from the constructor's video, not from the selected row.
        apiService.addVideoToPlayList(String.valueOf(playlist.getId()), String.valueOf(video.getVideoId())).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.isSuccessful()) {
                    getView().showMessage(R.string.added_to_playlist);
                    getView().close();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                // Only timeouts and unknown hosts show a message, but every failure closes the
                // dialog.
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showMessage(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showMessage(R.string.please_check_your_internet_connection);
                    }
                }
                getView().close();
            }
        });
    }
}
