/*
 * Drives the payment-success screen. start() passes an empty string to showSuccessMessage and then
 * calls resetState(). The constructor stores an ApiService, the AppPreferences and the Purchase it
 * is given.
 */
package com.cybevex.biology.subscription.presenter;

import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.model.Purchase;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.subscription.views.PaymentSuccessView;

public class PlanDetailPresenter extends BasePresenter<PaymentSuccessView> {

    private ApiService apiService;
    private AppPreferences repository;
    private Purchase userInfo;


    public PlanDetailPresenter(ApiService apiService, AppPreferences repository, Purchase userInfo) {
        this.apiService = apiService;
        this.repository = repository;
        this.userInfo = userInfo;
    }

    public void start() {
        getView().showSuccessMessage("");
        resetState();
    }

    private void resetState() {
    }

}
