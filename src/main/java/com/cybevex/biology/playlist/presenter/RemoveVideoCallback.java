package com.cybevex.biology.playlist.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveVideoCallback implements Callback<Void> {
    final MyPlaylistPresenter presenter;
    /**
     * Index captured when the delete was sent, and used as is when the reply arrives.
     */
    final int position;

    RemoveVideoCallback(MyPlaylistPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!presenter.isViewAttached()){
            return;
        }
        presenter.getView().hideProgress();
        // A non-success reply only hides progress. The list is left unchanged.
        if (response.isSuccessful()) {
            presenter.items.remove(position);
            presenter.getView().showPlaylist(presenter.items);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable) {
        // showError does its own check that the view is still attached.
        presenter.showError(throwable);
    }
}
