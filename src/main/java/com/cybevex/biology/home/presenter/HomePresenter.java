/*
 * Presents the home screen: tab icons and titles, the user's initial, connection prompts, a
 * debounced video search and a delayed user refresh. The package-private fields are state shared
 * with the helper classes beside it: UserInfoCallback and refreshUser set user,
 * VideoSearchCallback fills videos, and SearchRunnable reads query and handler. The constructor
 * requests the subscription state at once. A manual refresh reloads the user after one second,
 * then fetches categories only when none are cached for the user's country id.
 */
package com.cybevex.biology.home.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.home.views.HomeView;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Five tab icons, in the same order as positions 0 to 4 in showTabTitle.
     */
    private int[] menuIcons = {
            R.drawable.ic_home_white_24dp,
            R.drawable.ic_video_library_white_24dp,
            R.drawable.ic_featured_play_list_white_24dp,
            R.drawable.ic_notifications_white_24dp,
            R.drawable.ic_menu_white_24dp
    };

    /**
     * True from onRefreshStarted until onConnectionEstablished or showOfflineState clears it.
     */
    private boolean refreshing;
    private ApiService apiService;

    AppPreferences repository;
    UserSession user;

    Handler handler;
    Runnable searchRunnable;
    List<Video> videos;
    String query;

    public HomePresenter(ApiService apiService, AppPreferences repository) {
        this.apiService = apiService;
        this.repository = repository;
        refreshing = false;

        subscribeToUser();
    }

    private void subscribeToUser() {
        apiService.getUserSubscriptionDetail().enqueue(new UserInfoCallback(this));
    }

    private void loadCategories() {

        // Only a null result triggers a fetch, so an empty cached list still counts as cached and
        // skips the request.
        List<Category> categories = repository.getSchoolList(String.valueOf(user.getCountryId()));
        if (categories == null) {
            apiService.getSchools(String.valueOf(user.getCountryId())).enqueue(new CategoriesCallback(this));
        }
    }

    final void refreshUser() {
        // user is replaced from storage before loadCategories, which reads its country id.
        this.user = repository.getUser();

        loadCategories();
    }

    private void showUserInitial() {
        // Reads the stored user afresh rather than the user field; a name starting with "M" shows
        // 'M', and a null or empty name shows '-'.
        String name = repository.getUser().getFullName();
        if (name != null && !name.isEmpty()) {
            getView().showUserInitial(name.charAt(0));
        } else {
            getView().showUserInitial('-');
        }
    }

    public void showOfflineState() {
        // Clearing the flag here lets the next onConnectionEstablished show its prompt.
        refreshing = false;
        getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
    }

    public void showMenuIcons() {
        getView().setupTabs(menuIcons);
        showUserInitial();
    }

    final void searchVideos(final String query) {
        apiService.searchVideos(query, repository.getLanguageCode()).enqueue(new VideoSearchCallback(this));
    }

    public void scheduleSearch(String key) {

        // A null or empty key schedules nothing and leaves any pending search in place.
        if (!TextUtils.isEmpty(key)) {
            query = key;

            // The handler and runnable are created once and reused, so removeCallbacks below can
            // cancel the pending search. Keys "c", "ce" and "cel" typed within 500 ms give one
            // request, for "cel", because the runnable reads query when it runs.
            if (handler == null) {
                handler = new Handler();
            }
            if (searchRunnable == null) {
                searchRunnable = new SearchRunnable(this);
            }
            // The search runs 500 ms after the latest input
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    }

    public void onRefreshStarted() {
        getView().showHomeFragment();

        refreshing = true;
        // A new Handler on the calling thread runs refreshUser one second later.
        new Handler().postDelayed(new RefreshUserRunnable(this), 1000);
    }

    public void goOffline() {
        MyApplication.setOnline(false);
        getView().selectTabTwo();
    }

    public void goOnline() {
        MyApplication.setOnline(true);
    }

    public void onConnectionEstablished() {
        // A reconnect during a manual refresh shows no message
        if (refreshing) {
            refreshing = false;
        } else {
            getView().onConnectionStatus(R.string.connection_established, R.string.go_online);
        }
    }

    public void showTabTitle(final int position) {
        switch (position) {
            case 0:
                getView().showTitle(R.string.dashboard);
                break;
            case 1:
                getView().showTitle(R.string.categories);
                break;
            case 2:
                getView().showTitle(R.string.library);
                break;
            case 3:
                getView().showTitle(R.string.notifications);
                break;
            case 4:
                getView().showTitle(R.string.menu);
                break;
        }
    }

    public void openVideo(int position) {
        // videos holds the list from the latest search response, so position indexes the
        // suggestions built from it.
        getView().playVideo(videos.get(position));
    }

    public void showSearchResults(String query) {
        getView().searchVideos(query);
    }

    public void onUserChanged(boolean changed) {
        if (changed) {
            showUserInitial();
        }
    }
}
