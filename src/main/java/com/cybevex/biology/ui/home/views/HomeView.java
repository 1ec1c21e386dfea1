/*
 * View side of the home screen for HomePresenter. HomeActivity and HomeFragment both implement
 * every method, and each leaves the ones it does not handle empty.
 */
package com.cybevex.biology.ui.home.views;

import java.util.List;

import com.cybevex.biology.home.presenter.HomePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.MvpView;

public interface HomeView extends MvpView<HomePresenter> {
    void showHomeFragment();

    void selectTabTwo();

    void showUserInitial(char initial);

    void setupTabs(int[] tabIcons);

    void showTitle(int titleResourceId);

    void playVideo(Video video);

    void searchVideos(String query);

    void showSearchSuggestions(List<String> suggestions);

    void onConnectionStatus(int message, int type);
}
