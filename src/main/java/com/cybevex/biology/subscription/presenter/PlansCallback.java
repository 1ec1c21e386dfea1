package com.cybevex.biology.subscription.presenter;

import com.cybevex.biology.subscription.model.SubscriptionPlan;

import i.b_2;
import i.d_2;
import i.u;

import java.util.List;

/**
 * Stores fetched plans on the presenter so selectPlan can use them later.
 */
class PlansCallback implements d_2<List<SubscriptionPlan>> {

    final SubscriptionListPresenter presenter;

    PlansCallback(SubscriptionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<List<SubscriptionPlan>> call, u<List<SubscriptionPlan>> response) {

        if (!presenter.isViewAttached())
            return;


        // A null body is handled like a failed reply: refreshing stops and response.e() goes to
        // showError.
        if (response.d() && response.a() != null) {
            presenter.plans = response.a();
            presenter.getView().showSubscriptions(presenter.plans);
            presenter.getView().hideRefreshing();
        } else {
            presenter.getView().hideRefreshing();
            presenter.getView().showError(false, response.e());
        }

    }

    @Override
    public void a(b_2<List<SubscriptionPlan>> call, Throwable t) {
        // On a transport failure only the refresh indicator stops. plans keeps its previous value.
        if (!presenter.isViewAttached())
            return;

        presenter.getView().hideRefreshing();
    }
}
