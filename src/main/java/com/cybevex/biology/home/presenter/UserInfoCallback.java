/*
 * Syncs the stored user's free-user flag with the server's subscription response and sets
 * HomePresenter.user to the stored user. A failed call, an unsuccessful response or an empty body
 * changes nothing.
 */
package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.SubscriptionStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserInfoCallback implements Callback<SubscriptionStatus> {

    private final HomePresenter presenter;

    UserInfoCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }

        SubscriptionStatus status = response.body();
        // The flag is compared against storage, not against the earlier value of presenter.user,
        // which this line overwrites.
        presenter.user = presenter.repository.getUser();

        // Store the server's subscription state only when it differs from the saved user
        if (presenter.user.isFreeUser() != status.isFreeUser()) {
            presenter.user.setFreeUser(status.isFreeUser());
            presenter.repository.setUser(presenter.user);
        }
    }

    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
    }
}
