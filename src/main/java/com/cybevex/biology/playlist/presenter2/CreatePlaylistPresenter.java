/*
 * Drives a create-playlist dialog for one video. initView asks the view to set up the dialog, and
 * createPlaylist sends the title to the server. A successful reply closes the dialog and chains a
 * second request that adds the video to the new playlist. Both are asynchronous Retrofit calls
 * whose callbacks return early once the view is detached. Network failures of either call close
 * the view, with a message only for timeouts and unknown hosts.
 */
package com.cybevex.biology.playlist.presenter2;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.videoPlaying.views.CreatePlaylistView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePlaylistPresenter extends BasePresenter<CreatePlaylistView> {
    private ApiService apiService;
    private Video video;

    public CreatePlaylistPresenter(ApiService apiService, Video video) {
        this.apiService = apiService;
        this.video = video;

    }

    public void initView() {
        getView().setupDialog();
    }


    public void createPlaylist(String title) {
        apiService.createPlayList(title).enqueue(new Callback<Playlist>() {
            @Override
            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                if (!isViewAttached()) {
                    return;
                }
                // Only a successful reply with a body shows the message and chains the add
                // request. An error status leaves the dialog open with no message.
                if (response.isSuccessful() && response.body() != null) {
                    getView().showMessage(R.string.playlist_created);
                    getView().close();
                    // Runs after close(). Its callbacks still show messages only while
                    // isViewAttached() holds.
                    addVideoToNewPlaylist(response.body());
                }
            }

            @Override
            public void onFailure(Call<Playlist> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                // Exceptions are told apart by a substring of toString(). Any other failure shows
                // nothing but still closes the view.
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

    private void addVideoToNewPlaylist(Playlist playlist) {
        // Both ids go through String.valueOf, so a playlist id 12 and video id 345 are sent as
        // "12" and "345". The video is the one given to the constructor.
        apiService.addVideoToPlayList(String.valueOf(playlist.getId()), String.valueOf(video.getVideoId())).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!isViewAttached()) {
                    return;
                }
                // A non-successful status shows nothing. Only a network failure closes the view
                // here.
                if (response.isSuccessful()) {
                    getView().showMessage(R.string.added_to_playlist);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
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
