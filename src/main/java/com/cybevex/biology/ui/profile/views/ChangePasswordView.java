/*
 * Calls the presenter makes on the change-password screen: listener setup, progress,
 * string-resource messages and closing.
 */
package com.cybevex.biology.ui.profile.views;

import com.cybevex.biology.account.ChangePasswordPresenter;
import com.cybevex.biology.mvp.MvpView;

public interface ChangePasswordView extends MvpView<ChangePasswordPresenter> {

	void setupListeners();

	void closeScreen();

	void hideProgress();

	void showProgress();

	void showMessage(int message);
}
