package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.playlist.presenter2.PlaylistPresenter;

import java.util.List;

/**
 * View for choosing a playlist. showError takes a string resource id.
 */
public interface PlaylistSelectionView extends MvpView<PlaylistPresenter> {

    void setVideo(Video video);

    void showLoading();

    void hideLoading();

    void showNoPlaylists();

    void showError(int stringResId);

    void showEmptyState();
    void showPlaylists(List<Playlist> playlists);
}
