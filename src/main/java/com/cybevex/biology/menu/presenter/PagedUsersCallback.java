/*
 * Handles one page of the rankings for UsersPresenter and updates its paging state. A non-empty
 * page goes to the view, a full page advances page, and a short or empty page ends paging.
 */
package com.cybevex.biology.menu.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.model.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class PagedUsersCallback implements Callback<List<UserSession>> {

    private final UsersPresenter presenter;

    PagedUsersCallback(UsersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<UserSession>> call, Response<List<UserSession>> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        List<UserSession> body = response.body();
        // Paging moves only on a successful response; an HTTP error leaves page and hasMore as
        // they were.
        if (response.isSuccessful()) {
            if (body != null && body.size() > 0) {
                presenter.getView().showRankings(body);
            }

            // A page shorter than 20 entries is the last one
            if (body == null || body.size() < 20) {
                presenter.hasMore = false;
            } else {
                presenter.page++;
            }
        } else {
            // An HTTP error passes false and the response's status message; network failures below
            // pass true and a string resource id instead.
            presenter.getView().showError(false, response.message());
        }
        // Cleared after every attached response, whatever the outcome, so loadPage can run again.
        presenter.loading = false;
    }

    @Override
    public void onFailure(Call<List<UserSession>> call, Throwable t) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        presenter.loading = false;
        // As with HTTP errors, loading is cleared first, so a retry through loadMore can start.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                presenter.getView().showError(true, Integer.valueOf(R.string.poor_internet_connection));
            } else if (t.toString().contains("UnknownHostException")) {
                presenter.getView().showError(true, Integer.valueOf(R.string.please_check_your_internet_connection));
            } else {
                presenter.getView().showError(true, Integer.valueOf(R.string.something_went_wrong));
            }
        }
    }
}
