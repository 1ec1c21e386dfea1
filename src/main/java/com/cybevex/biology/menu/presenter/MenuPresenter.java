/*
 * Drives the side menu: it builds a fixed list of entries, shows the stored user and the name of
 * their medical school, and routes clicks to view actions. initialize must run first, because
 * onMenuItemClicked looks entries up in the list that buildMenuItems fills. A click is dispatched
 * on the entry's title resource, not its position, and entries that need the network check
 * MyApplication.isOnline and show the no-connection prompt when offline. The school name comes
 * from the category list cached under the user's country id. Night mode is stored, then applied by
 * a delayed restart runnable.
 */
package com.cybevex.biology.menu.presenter;

import android.os.Handler;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.menu.model.MenuItem;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.menu.views.MenuView;

import java.util.ArrayList;
import java.util.List;

public class MenuPresenter extends BasePresenter<MenuView> {

    /**
     * Filled by buildMenuItems; a clicked position is used as an index into this list, so its
     * order must match the order the view shows.
     */
    private List<MenuItem> menuItems;
    private AppPreferences repository;
    private ApiService apiService;

    public MenuPresenter(ApiService apiService, AppPreferences repository) {
        this.repository = repository;
        this.apiService = apiService;
        this.menuItems = new ArrayList<>();
    }

    private void buildMenuItems() {
        menuItems.add(new MenuItem(R.drawable.ic_notifications_white_24dp, R.string.latest_news));
        menuItems.add(new MenuItem(R.drawable.ic_video_library_white_24dp, R.string.free_videos));
        menuItems.add(new MenuItem(R.drawable.ic_check_circle_black_24dp, R.string.premium_videos));
        menuItems.add(new MenuItem(R.drawable.ic_playlist_play_black_24dp, R.string.my_playlists));
        menuItems.add(new MenuItem(R.drawable.ic_file_download_black_24dp, R.string.downloaded_videos));
        menuItems.add(new MenuItem(R.drawable.ic_watch_later_black_24dp, R.string.watch_later));

        // The two blank entries have icon and title 0; a click on either matches no case in
        // onMenuItemClicked and does nothing.
        menuItems.add(new MenuItem(0, 0));
        menuItems.add(new MenuItem(0, 0));

        // Contact comes first after the blank entries, followed by the three account actions.
        menuItems.add(new MenuItem(R.drawable.ic_iconmonstr_email_15, R.string.contact_us));

        menuItems.add(new MenuItem(R.drawable.ic_lock_outline_white_24dp, R.string.change_password));
        menuItems.add(new MenuItem(R.drawable.ic_edit_black_24dp, R.string.edit_profile));
        menuItems.add(new MenuItem(R.drawable.ic_power_settings_new_black_24dp, R.string.logout));

        getView().showMenuItems(menuItems);
    }

    private void showUserHeader() {
        getView().showUser(repository.getUser());
    }

    /**
     * Shows the name of the cached category whose id equals the user's medical school id. With no
     * cached list it calls hideMedicalSchool instead, and with no match it shows nothing.
     */
    private void showMedicalSchoolName() {
        UserSession user = repository.getUser();
        // Same cache key as HomePresenter.loadCategories, so the name appears only after that list
        // has been fetched and saved.
        List<Category> categories = repository.getSchoolList(String.valueOf(user.getCountryId()));
        if (categories != null && categories.size() > 0) {
            for (Category category : categories) {
                if (category.getCategoryId() == user.getMedicalSchoolId()) {
                    getView().showMedicalSchool(category.getName());
                    break;
                }
            }
        } else {
            getView().hideMedicalSchool();
        }
    }

    public void onMenuItemClicked(int position) {
        // Keying on the title resource means reordering the list does not change what a title
        // opens.
        switch (menuItems.get(position).getTitleRes()) {
            case R.string.latest_news:
                getView().showLatestNews();
                break;
            // Premium videos and the other network cases below show the no-connection prompt
            // instead of opening when MyApplication reports offline.
            case R.string.premium_videos:
                if (MyApplication.isOnline()) {
                    getView().showPremiumVideos();
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.my_playlists:
                if (MyApplication.isOnline()) {
                    getView().showMyPlaylists();
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.downloaded_videos:
                // Downloaded videos open without a connectivity check, unlike the network
                // sections.
                getView().showDownloadedVideos(new VideoSection(R.string.downloaded_videos, null));
                break;
            case R.string.watch_later:
                if (MyApplication.isOnline()) {
                    getView().showVideoSection(new VideoSection(R.string.watch_later, null));
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.free_videos:
                if (MyApplication.isOnline()) {
                    getView().showFreeVideos();
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.change_password:
                getView().showChangePassword();
                break;
            case R.string.edit_profile:
                getView().showEditProfile();
                break;
            case R.string.contact_us:
                getView().showContactUs();
                break;
            case R.string.logout:
                getView().showLogoutConfirm();
                break;
            case R.string.study_groups:
                getView().openStudyGroups();
                break;
            case R.string.rankings:
                if (MyApplication.isOnline()) {
                    getView().showUserRankings();
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.latest_videos:
                if (MyApplication.isOnline()) {
                    getView().showVideoSection(new VideoSection(R.string.latest_videos, null));
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            // Both subscription titles fall through to the same openSubscription call.
            case R.string.try_premium_for_free:
            case R.string.subscribe_now:
                if (MyApplication.isOnline()) {
                    getView().openSubscription();
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
            case R.string.trending_videos:
                if (MyApplication.isOnline()) {
                    getView().showVideoSection(new VideoSection(R.string.trending_videos, null));
                } else {
                    getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
                }
                break;
        }
    }

    /**
     * The header is refreshed only when the user was updated.
     */
    public void onUserUpdated(boolean updated) {
        if (updated) {
            // Both header and school name reread the user from storage, so a saved edit appears in
            // both.
            showUserHeader();
            showMedicalSchoolName();
        }
    }

    public void onLogoutConfirmed() {
        getView().logout();
    }

    public void initialize() {
        // The menu is set up with the stored night-mode flag, before the header,
        // menu and category name.
        getView().setUpMenu(repository.isNightModeOn());
        showUserHeader();
        buildMenuItems();
        showMedicalSchoolName();
    }

    public void onNightModeChanged(boolean nightModeOn) {
        // The flag is stored at once; restartForNightMode follows 250 ms later.
        repository.setNightModeOn(nightModeOn);
        // The new Handler posts the restart runnable, which holds this presenter, on the calling
        // thread's looper.
        new Handler().postDelayed(new NightModeRestartRunnable(this), 250);
    }
}
