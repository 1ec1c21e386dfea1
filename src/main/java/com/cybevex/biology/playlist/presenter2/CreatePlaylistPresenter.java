package com.cybevex.biology.playlist.presenter2;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.videoPlaying.views.AddToPlaylistView;

import i.b_2;
import i.d_2;
import i.u;

/**
 * Creates a playlist from a title, then adds the presenter's video to it.
 */
public class CreatePlaylistPresenter extends BasePresenter<AddToPlaylistView> {
    private ApiService apiService;
    private Video video;

    public CreatePlaylistPresenter(ApiService apiService, Video video) {
        this.apiService = apiService;
        this.video = video;

    }

    public void reset() {
        getView().initViews();
    }


    public void createPlaylist(String title) {
        apiService.createPlayList(title).a(new d_2<Playlist>() {
            @Override
            public void a(b_2<Playlist> call, u<Playlist> response) {
                if (!isViewAttached()) {
                    return;
                }
                // The add step needs the created playlist's id, so it runs only with a non-null
                // body.
                if (response.d() && response.a() != null) {
                    getView().showToast(R.string.playlist_created);
                    // The dialog closes before the add request starts, so the add reply's toasts
                    // appear only if the view is still attached when it arrives.
                    getView().dismiss();
                    addVideoToNewPlaylist(response.a());
                }
            }

            @Override
            public void a(b_2<Playlist> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showToast(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showToast(R.string.please_check_your_internet_connection);
                    }
                }
                // The dialog closes on every failure, after any toast.
                getView().dismiss();
            }
        });
    }

    /**
     * Second step of createPlaylist. A failure here does not remove the playlist that was just
     * created.
     */
    private void addVideoToNewPlaylist(Playlist playlist) {
        apiService.addVideoToPlayList(String.valueOf(playlist.getId()), String.valueOf(video.getId())).a(new d_2<Object>() {
            @Override
            public void a(b_2<Object> call, u<Object> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.d()) {
                    getView().showToast(R.string.added_to_playlist);
                }
            }

            @Override
            public void a(b_2<Object> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showToast(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showToast(R.string.please_check_your_internet_connection);
                    }
                }
                getView().dismiss();
            }
        });
    }
}
