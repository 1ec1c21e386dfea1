/*
 * Contract the feedback screen implements so its presenter can fill in the name and message,
 * toggle progress, report errors or connection state, and clear the message.
 */
package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.menu.presenter.FeedbackPresenter;
import com.cybevex.biology.mvp.MvpView;

public interface FeedbackView extends MvpView<FeedbackPresenter> {

    void showMessage(String message);

    void showName(String name);

    void showMessageSent();

    void showProgress();

    void hideProgress();

    void showErrorMessage(int message);

    void onConnectionStatus(int message, int type);

    void clearMessage();
}
