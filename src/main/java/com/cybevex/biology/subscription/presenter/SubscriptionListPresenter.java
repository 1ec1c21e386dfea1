/*
 * Loads subscription plans for the plan list screen and starts a purchase for the plan that is
 * tapped. start() sets up the error view and fetches plans, and retry() fetches them again.
 * PlansCallback or showPlans() fills the package-visible plans field. selectPlan() reads that
 * field to check for an active plan and to get the tapped plan's subscription id.
 */
package com.cybevex.biology.subscription.presenter;

import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.subscription.model.SubscriptionPlan;
import com.cybevex.biology.ui.subscription.views.SubscriptionView;

import java.util.List;

public class SubscriptionListPresenter extends BasePresenter<SubscriptionView> {
    private ApiService apiService;
    private AppPreferences repository;
    List<SubscriptionPlan> plans;
    private SubscriptionPlan selectedPlan;


    public SubscriptionListPresenter(ApiService apiService, AppPreferences repository) {
        this.apiService = apiService;
        this.repository = repository;
    }

    private void fetchPlans() {

        getView().showProgress();
        apiService.getAllSubscriptions().enqueue(new PlansCallback(this));
    }

    public void start() {
        getView().setupErrorView();
        fetchPlans();
    }

    public void retry() {
        fetchPlans();
    }


    /**
     * Unlike fetchPlans() and selectPlan(), this checks for a null view before using it.
     */
    public void showPlans(List<SubscriptionPlan> plans) {
        this.plans = plans;
        SubscriptionView view = getView();
        if (view != null) {
            view.showSubscriptionPlans(plans);
            view.hideProgress();
        }
    }

    /**
     * planPosition must be a valid index into plans, from 0 to size minus 1. It is not
     * range-checked before plans.get is called.
     */
    public void selectPlan(int planPosition) {
        if (plans != null && plans.size() > 0) {
            boolean activePlanExist = false;
            SubscriptionPlan activePlan = null;
            // look for an already active plan from the chosen position on
            for (int i = planPosition; i < plans.size(); i++) {
                SubscriptionPlan plan = plans.get(i);
                if (plan.isActive()) {
                    activePlanExist = true;
                    activePlan = plans.get(i);
                    break;
                }
            }
            if (!activePlanExist) {
                selectedPlan = plans.get(planPosition);
                getView().launchPurchaseFlow(selectedPlan.getSubscriptionId());
            } else {
                getView().showToast("You already have subscribed to " + activePlan.getName() + " plan");
            }
        } else {
            getView().showToast("Unable to fetch subscriptions at this time. Please try later.");
        }
    }
}
