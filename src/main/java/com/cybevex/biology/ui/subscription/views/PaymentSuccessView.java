/*
 * Payment-success view contract typed to PlanDetailPresenter that adds a single success-message
 * call.
 */
package com.cybevex.biology.ui.subscription.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.subscription.presenter.PlanDetailPresenter;

public interface PaymentSuccessView  extends MvpView<PlanDetailPresenter> {
	void showSuccessMessage(String message);
}
