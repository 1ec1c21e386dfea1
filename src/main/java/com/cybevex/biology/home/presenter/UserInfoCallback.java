package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.SubscriptionStatus;

import i.b_2;
import i.d_2;
import i.u;

/**
 * Keeps the saved user's free-user flag matching the received SubscriptionStatus.
 */
class UserInfoCallback implements d_2<SubscriptionStatus> {

    private final HomePresenter presenter;

    UserInfoCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<SubscriptionStatus> call, u<SubscriptionStatus> response) {
        if (!response.d() || response.a() == null) {
            return;
        }

        SubscriptionStatus status = response.a();
        // The user is re-read from the repository first, so the comparison is against the saved
        // copy.
        presenter.user = presenter.repository.getUser();

        // Store the server's subscription state only when it differs from the saved user
        if (presenter.user.isFreeUser() != status.isFreeUser()) {
            presenter.user.setFreeUser(status.isFreeUser());
            presenter.repository.setUser(presenter.user);
        }
    }

    @Override
    public void a(b_2<SubscriptionStatus> call, Throwable t) {
    }
}
