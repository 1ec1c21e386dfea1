/*
 * Contract the menu screen implements so its presenter can show the user, video sections and menu
 * items, show or hide the medical school, ask for logout confirmation, and open other screens such
 * as premium videos, rankings, contact us, playlists or subscription.
 */
package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.menu.model.MenuItem;
import com.cybevex.biology.menu.presenter.MenuPresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;

import java.util.List;

public interface MenuView extends MvpView<MenuPresenter> {

    void showVideoSection(VideoSection section);

    void showDownloadedVideos(VideoSection videoSection);

    void showMenuItems(List<MenuItem> menuItem);

    void showMedicalSchool(String medicalSchool);

    /**
     * Takes the string ids of a connection message and its action, as HomeActivity.onConnectionStatus does.
     */
    void onConnectionStatus(int message, int type);

    void restartForNightMode();

    void showLogoutConfirm();

    void logout();

    void showPremiumVideos();

    void showContactUs();

    void showFreeVideos();

    void showEditProfile();

    void hideMedicalSchool();

    void openStudyGroups();

    void showUserRankings();

    void showLatestNews();

    void showUser(UserSession session);

    void showMyPlaylists();

    void openSubscription();

    void showChangePassword();

    /**
     * Receives whether night mode is on, so the menu can be built for that state.
     */
    void setUpMenu(boolean nightModeOn);
}
