/*
 * Handles the reply to deleting one playlist. It hides progress, and on success it removes that
 * playlist from the presenter's shared items list and redraws the list.
 */
package com.cybevex.biology.playlist.presenter;

import com.cybevex.biology.playlist.model.Playlist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeletePlaylistCallback implements Callback<Void> {
    final MyPlaylistPresenter presenter;
    /**
     * The playlist the delete was sent for; the reply removes it wherever it now stands.
     */
    final Playlist playlist;

    DeletePlaylistCallback(MyPlaylistPresenter presenter, Playlist playlist) {
        this.presenter = presenter;
        this.playlist = playlist;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!presenter.isViewAttached()){
            return;
        }
        presenter.getView().hideProgress();
        // A non-success reply only hides progress. The list is left unchanged.
        if (response.isSuccessful()) {
            // List.remove matches by equals, and Playlist keeps Object's identity equals, so only
            // the very object stored in items is removed. If that object is absent, the list stays
            // as it was but is still redrawn.
            presenter.items.remove(playlist);
            presenter.getView().showPlaylist(presenter.items);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable) {
        // showError does its own check that the view is still attached.
        presenter.showError(throwable);
    }
}
