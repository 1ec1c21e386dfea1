/*
 * Contract the rankings screen implements so UsersPresenter can add or clear ranked users, toggle
 * progress and show an error.
 */
package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.menu.presenter.UsersPresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;

import java.util.List;

public interface UsersView extends MvpView<UsersPresenter> {

    void showRankings(List<UserSession> users);

    void showError(boolean defaultMessage, Object message);

    void hideProgress();

    void showProgress();

    void clearRankings();
}
