/*
 * Receives the plan list requested by SubscriptionListPresenter.fetchPlans(). A successful reply
 * with a body is stored in the presenter's plans field, which selectPlan() later reads, and is
 * passed to the view. Otherwise the view gets the reply's HTTP status message. Replies that arrive
 * after the view detached are ignored.
 */
package com.cybevex.biology.subscription.presenter;

import com.cybevex.biology.subscription.model.SubscriptionPlan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class PlansCallback implements Callback<List<SubscriptionPlan>> {

    final SubscriptionListPresenter presenter;

    PlansCallback(SubscriptionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<SubscriptionPlan>> call, Response<List<SubscriptionPlan>> response) {

        if (!presenter.isViewAttached())
            return;


        // A null body is handled like a failed reply: refreshing stops and response.message() goes to
        // showError.
        if (response.isSuccessful() && response.body() != null) {
            presenter.plans = response.body();
            presenter.getView().onSubscriptionPlansLoaded(presenter.plans);
            presenter.getView().hideProgress();
        } else {
            presenter.getView().hideProgress();
            presenter.getView().showError(false, response.message());
        }

    }

    @Override
    public void onFailure(Call<List<SubscriptionPlan>> call, Throwable t) {
        if (!presenter.isViewAttached())
            return;

        // A network failure only stops the progress indicator. plans keeps its earlier value,
        // which may be null, and selectPlan() then answers with the "Unable to fetch" toast.
        presenter.getView().hideProgress();
    }
}
