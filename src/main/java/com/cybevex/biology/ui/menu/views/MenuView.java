package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.menu.model.MenuItem;
import com.cybevex.biology.menu.presenter.MenuPresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;

import java.util.List;

/**
 * Contract the menu screen implements; the type parameter ties it to MenuPresenter.
 */
public interface MenuView extends MvpView<MenuPresenter> {

    void showSubject(VideoSection section);

    void hideSubject(VideoSection videoSection);

    void showMenuItems(List<MenuItem> menuItem);

    void showUserName(String string);

    /**
     * Takes score together with full, the value it is measured against.
     */
    void showProgressValue(int score, int full);

    void restartForNightMode();

    /**
     * The confirm dialog's two buttons map to MenuLogoutListener and MenuDismissListener.
     */
    void showLogoutConfirm();

    void logout();

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void hideError();

    void showNotificationsOff();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showLatestNews();

    void showUserRanking(UserSession session);

    void onLogout();

    void hideUserLayout();

    void showUserLayout();

    void setUpMenu(boolean nightModeOn);
}
