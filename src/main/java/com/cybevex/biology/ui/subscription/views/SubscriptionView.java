/*
 * Contract through which the subscription list presenter drives its screen: it toggles progress,
 * reports errors and toasts, hands over loaded subscription plans, and asks the view to start a
 * purchase for a given SKU string.
 */
package com.cybevex.biology.ui.subscription.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.subscription.presenter.SubscriptionListPresenter;

import java.util.List;

public interface SubscriptionView extends MvpView<SubscriptionListPresenter> {
    void showError(boolean hasMessage, Object message);

    void setupErrorView();

    void hideProgress();

    void onSubscriptionPlansLoaded(List<SubscriptionPlan> subscriptions);

    void showProgress();

    void showToast(String title);

    void showSubscriptionPlans(List<SubscriptionPlan> subscriptionPlanList);

    void launchPurchaseFlow(String sku);
}
