/*
 * The contract CreatePlaylistPresenter talks to. The view owns the dialog that setupDialog
 * prepares and close ends.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.playlist.presenter2.CreatePlaylistPresenter;

/**
 * Dialog and message hooks used while a playlist is created. showMessage takes a string resource id.
 */
public interface CreatePlaylistView extends MvpView<CreatePlaylistPresenter> {
    void setupDialog();

    void close();

    void showMessage(int stringRes);
}
