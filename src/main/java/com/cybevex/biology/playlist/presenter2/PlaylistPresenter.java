package com.cybevex.biology.playlist.presenter2;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.videoPlaying.views.PlaylistSelectionView;

import i.b_2;
import i.d_2;
import i.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for picking a playlist to add the given video to.
 */
public class PlaylistPresenter extends BasePresenter<PlaylistSelectionView> {

    private ApiService apiService;
    /**
     * Starts empty and is replaced only by a load where d() holds and a() is non-null. A failed
     * load keeps the previous list.
     */
    List<Playlist> playlists = new ArrayList<>();
    private Video video;

    public PlaylistPresenter(ApiService apiService, Video video) {
        this.apiService = apiService;
        this.video = video;

    }

    private void loadPlaylists() {
        getView().showProgress();

        apiService.getPlayLists().a(new d_2<List<Playlist>>() {
            @Override
            public void a(b_2<List<Playlist>> call, u<List<Playlist>> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                if (response.d() && response.a() != null) {
                    playlists = response.a();
                    getView().showPlaylists(playlists);
                }

            }

            // Other failures are silent apart from hiding progress.
            @Override
            public void a(b_2<List<Playlist>> call, Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                if (throwable.toString() != null) {
                    if (throwable.toString().contains("SocketTimeoutException")) {
                        getView().showToast(R.string.poor_internet_connection);
                    } else if (throwable.toString().contains("UnknownHostException")) {
                        getView().showToast(R.string.please_check_your_internet_connection);
                    }
                }
            }
        });
    }

    public void refresh() {
        getView().initViews();
        loadPlaylists();
    }

    /**
     * Other positions index playlists with the same number, so the view's rows must line up with
     * it, and entry 0 of playlists is never added to.
     */
    public void onPlaylistSelected(int position) {
        // Position 0 is handled apart from the loaded playlists
        if (position == 0) {
            getView().setVideo(video);
            getView().dismiss();
        } else {
            addVideoToPlaylist(playlists.get(position));
        }
    }

    /**
     * The dialog closes both on success and on failure. A reply where d() is false leaves it open
     * with no message.
     */
    private void addVideoToPlaylist(Playlist playlist) {
        apiService.addVideoToPlayList(String.valueOf(playlist.getId()), String.valueOf(video.getId())).a(new d_2<Object>() {
            @Override
            public void a(b_2<Object> call, u<Object> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.d()) {
                    getView().showToast(R.string.added_to_playlist);
                    getView().dismiss();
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
