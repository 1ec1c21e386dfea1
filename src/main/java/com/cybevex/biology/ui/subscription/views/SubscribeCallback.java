package com.cybevex.biology.ui.subscription.views;

import com.cybevex.biology.model.Purchase;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.prefs.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the subscribe call. Only a successful response clears the free-user flag and opens the
 * success screen. Any other result hides progress and lets back leave the screen again.
 */
class SubscribeCallback implements Callback<Void> {
    final SubscriptionActivity activity;
    final AppPreferences repository;
    final Purchase subscription;

    SubscribeCallback(SubscriptionActivity activity, AppPreferences repository, Purchase subscription) {
        this.activity = activity;
        this.repository = repository;
        this.subscription = subscription;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (!response.isSuccessful()) {
            activity.backPressEnabled = true;
            activity.hideProgress();
            return;
        }
        // Read, change and write back the session, so the paid state is stored before the success
        // screen opens.
        UserSession session = repository.getUser();
        session.setFreeUser(false);
        repository.setUser(session);
        activity.hideProgress();
        activity.showPaymentSuccess(subscription);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        activity.backPressEnabled = true;
        activity.hideProgress();
    }
}
