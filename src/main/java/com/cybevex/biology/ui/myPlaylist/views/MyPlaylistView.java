/*
 * Lists the screen operations a MyPlaylistPresenter can ask of its view: showing or hiding the
 * playlist, history, progress and empty state, setting up the list, and opening playlist items or
 * videos.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.playlist.presenter.MyPlaylistPresenter;
import com.cybevex.biology.playlist.model.Playlist;

import java.util.List;

public interface MyPlaylistView extends MvpView<MyPlaylistPresenter> {

    void hidePlaylist();

    void showZeroCase();

    void showToast(int messageId);

    void openPlaylistItem(Playlist playlist);

    void setupList(boolean toolbarVisible);

    void showHistory();

    void openVideo(VideoSection videoSection);

    void showPlaylist(List<Playlist> playlists);

    void hideProgress();

    void showProgress();

    void hideHistory();
}
