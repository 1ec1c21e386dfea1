/*
 * Declares what a playlist-picking screen must do for PlaylistPresenter: toggle a loading state,
 * set up and fill the list, open playlist creation for a video, report messages and close.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.playlist.presenter2.PlaylistPresenter;

import java.util.List;

/**
 * View for choosing a playlist. showMessage takes a string resource id.
 */
public interface PlaylistSelectionView extends MvpView<PlaylistPresenter> {

    void showCreatePlaylist(Video video);

    void setupList();

    void hideLoading();

    void close();

    void showMessage(int stringResId);

    void showLoading();
    void showPlaylists(List<Playlist> playlists);
}
