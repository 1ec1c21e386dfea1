/*
 * Retrofit callback for MyPlaylistPresenter's playlist request: on a usable reply it stores the
 * list in the presenter and shows it, and otherwise it hides the playlist.
 */
package com.cybevex.biology.playlist.presenter;

import com.cybevex.biology.playlist.model.Playlist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class PlaylistLoadCallback implements Callback<List<Playlist>> {
    final MyPlaylistPresenter presenter;

    PlaylistLoadCallback(MyPlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Playlist>> call, Response<List<Playlist>> response) {
        if (!presenter.isViewAttached()){
            return;
        } else
        presenter.getView().hideProgress();
        // A successful status with a null body is handled like an error, and items keeps its old
        // value, which stays null if no load has succeeded yet.
        if (response.isSuccessful() && response.body() != null) {
            // Replaces the list that openItem and deletePlaylist index into.
            presenter.items = response.body();
            presenter.showPlaylists();
        } else {
            presenter.getView().hidePlaylist();
        }
    }

    @Override
    public void onFailure(Call<List<Playlist>> call, Throwable throwable) {
        // Failures only hide progress and the list; showError is not called, so no toast appears.
        if (!presenter.isViewAttached()){
            return;
        }else
        presenter.getView().hideProgress();
        presenter.getView().hidePlaylist();
    }

}
