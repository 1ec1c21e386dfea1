/*
 * Loads the user's playlists through ApiService and drives a MyPlaylistView: progress, the list or
 * an empty state, error toasts, and navigation to a playlist, history or downloads. Loading is
 * asynchronous; PlaylistLoadCallback stores the reply in items and calls showPlaylists.
 * deletePlaylist passes a DeletePlaylistCallback the item chosen at call time.
 */
package com.cybevex.biology.playlist.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.ui.myPlaylist.views.MyPlaylistView;

import java.util.List;

public class MyPlaylistPresenter extends BasePresenter<MyPlaylistView> {
    /**
     * Null until the first successful load. openItem, deletePlaylist and showPlaylists assume it is
     * set.
     */
    List<Playlist> items;
    private ApiService repository;
    private boolean toolbarVisible;

    /**
     * toolbarVisible is kept and handed to the view's setupList on every refresh.
     */
    public MyPlaylistPresenter(ApiService repository, boolean toolbarVisible) {
        this.repository = repository;
        this.toolbarVisible = toolbarVisible;
    }

    private void loadPlaylists() {
        // Progress is shown before the request; PlaylistLoadCallback hides it on success and on
        // failure while the view is still attached.
        getView().showProgress();
        repository.getPlayLists().enqueue(new PlaylistLoadCallback(this));
    }

    final void showPlaylists() {
        // An empty list from the server shows the zero case instead of an empty list.
        if (items.size() != 0) {
            getView().showPlaylist(items);
        } else {
            getView().showZeroCase();
        }
    }

    public void showDownloadedVideos() {
        getView().openVideo(new VideoSection(R.string.downloaded_videos, null));
    }

    public void showHistory() {
        getView().openVideo(new VideoSection(R.string.history, null));
    }

    public void start() {
        loadPlaylists();
    }

    public void refresh() {
        getView().setupList(toolbarVisible);
        loadPlaylists();
    }

    public void openItem(int position) {
        getView().openPlaylistItem(items.get(position));
    }

    public void deletePlaylist(int position) {
        getView().showProgress();
        // The item is read at call time and handed to the callback, so the callback keeps that
        // playlist even if items is replaced before the reply arrives.
        repository.deletePlayList(String.valueOf(items.get(position).getId())).enqueue(new DeletePlaylistCallback(this, items.get(position)));
    }

    void showError(Throwable throwable) {

        // Returns without touching the view when none is attached.
        if (!isViewAttached()) {
            return;
        }else {
            getView().hideProgress();
            if (throwable.toString() != null) {
                // Errors are told apart by the text of toString, which begins with the exception's
                // class name; a timeout and an unknown host each get their own toast, and any
                // other error only hides progress.
                if (throwable.toString().contains("SocketTimeoutException")) {
                    getView().showToast(R.string.poor_internet_connection);
                } else if (throwable.toString().contains("UnknownHostException")) {
                    getView().showToast(R.string.please_check_your_internet_connection);
                }
            }
        }


    }

    public void onNetworkStateChanged(boolean connected) {
        if (connected) {
            loadPlaylists();
            getView().showHistory();
        } else {
            getView().hidePlaylist();
            getView().hideHistory();
        }
    }
}
