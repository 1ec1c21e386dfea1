/*
 * Hosts the home screen. It picks a day or night theme from preferences, binds the coordinator
 * layout, asks the presenter to refresh, and registers for connectivity broadcasts; connection
 * status comes back through onConnectionStatus as a snackbar. Navigation stacks one cached
 * fragment over HomeFragment in the shared container: each show method creates its fragment
 * lazily, returns early if it is already added, and otherwise adds it, hides homeFragment and
 * pushes a back-stack entry named after the fragment class. Back presses go to the home fragment's
 * search and pager before the back stack. A theme change sets a preference flag and restarts the
 * process, so HomeFragment then reopens tab index 4.
 */
package com.cybevex.biology.ui.home.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.home.presenter.HomePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.SimpleMvpActivity;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.freevideos.views.FreeVideosFragment;
import com.cybevex.biology.ui.menu.views.ContactUsFragment;
import com.cybevex.biology.ui.menu.views.UserRankingsFragment;
import com.cybevex.biology.ui.myPlaylist.views.MyPlaylistFragment;
import com.cybevex.biology.ui.profile.views.ChangePasswordFragment;
import com.cybevex.biology.ui.profile.views.EditProfileFragment;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class HomeActivity extends SimpleMvpActivity<HomePresenter> implements HomeView {
    /**
     * Bound from R.id.container by HomeActivity_ViewBinding. The same id is the container every
     * fragment transaction here uses, and snackbars anchor to it.
     */
    CoordinatorLayout coordinatorLayout;
    /**
     * Holds the latest snackbar from onConnectionStatus. The Go online and Go offline listeners
     * read this field when clicked, so they dismiss whichever bar was built last.
     */
    Snackbar snackbar;
    /**
     * Registered in onCreate and set to null in onDestroy, so the null check there stops a second
     * unregister.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    /**
     * Created once and then kept. Other screens hide it instead of replacing it, so its views and
     * tab state survive while they are on top.
     */
    private HomeFragment homeFragment;
    /**
     * Shared by the chapter, search and playlist screens. While it is added, all three show
     * methods return without doing anything.
     */
    private VideoListFragment videoListFragment;
    private FreeVideosFragment freeVideosFragment;
    private MyPlaylistFragment myPlaylistFragment;
    private EditProfileFragment editProfileFragment;
    private ChangePasswordFragment changePasswordFragment;
    private UserRankingsFragment userRankingsFragment;
    private ContactUsFragment contactUsFragment;

    /**
     * Starts a fresh task for the package's launch component and then exits the process with
     * status 0. Every activity and all in-memory state are lost, so the new launch reads only what
     * is in preferences.
     */
    public static void restartApp (Context context) {
        context.startActivity(Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent()));
        Runtime.getRuntime().exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("HomeActivity:"," Activity onCreate called");
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses the night or day
        // styles.
        boolean isNightModeOn = AppPreferences.getInstance(this).isNightModeOn();
        setTheme(isNightModeOn ? R.style.NightTheme : R.style.DayTheme);

        setContentView(R.layout.activity_home);
        // Fills coordinatorLayout. It must come after setContentView because the binding looks up
        // R.id.container in the inflated layout.
        butterknife.ButterKnife.bind(this);

        getPresenter().onRefreshStarted();

        // ConnectivityReceiver holds this activity and stays registered until onDestroy.
        registerReceiver(connectivityReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onDestroy() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Only one HomeFragment is ever created. When isAdded() is true, the call returns without starting
     * a transaction.
     */
    @Override
    public void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }

        if (homeFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace with no back-stack entry because home is the root. Back from it with
        // nothing stacked falls through to the default behaviour in onBackPressed.
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();
    }

    @Override
    public void selectTabTwo() {
        // If a stacked screen is hiding homeFragment, one back press pops the top entry first.
        // Then HomeFragment selects tab index 2, which is the third tab.
        if (!homeFragment.isVisible()){
            onBackPressed();
        }
        homeFragment.selectTabTwo();
    }

    /**
     * Tab numbers are zero-based over the five tabs built in setupTabs. So selectTab(3) picks
     * the fourth tab, and selectTabOne picks the second.
     */
    public void selectTabThree() {
        homeFragment.selectTab(3);
    }

    public void selectTabOne() {
        homeFragment.selectTab(1);
    }

    public void openSubscription (Context context) {
        SubscriptionActivity.start(context);
    }

    public void showChapterVideos(Category category) {
        if (videoListFragment == null) {
            videoListFragment = VideoListFragment.newInstance();
        }

        if (videoListFragment.isAdded()) {
            return;
        }

        // A call made while isAdded() is true drops this category; it is not kept for a later call.
        VideoListFragment.setCategory(videoListFragment, category);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses add with a tag plus hide, not replace, which keeps homeFragment's views alive.
        // Popping the back-stack entry reverses both steps and shows home again.
        transaction.add(R.id.container, videoListFragment, VideoListFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(VideoListFragment.class.getName());
        transaction.commit();
    }

    public void showSearchResults(VideoSection section) {
        if (videoListFragment == null) {
            videoListFragment = VideoListFragment.newInstance();
        }

        if (videoListFragment.isAdded()) {
            return;
        }

        // Example: a search started from HomeFragment arrives as a VideoSection whose name is the
        // query text and whose video list is empty.
        VideoListFragment.setVideoSection(videoListFragment, section);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, videoListFragment, VideoListFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(VideoListFragment.class.getName());
        transaction.commit();
    }

    public void showPlaylist(Playlist playlist) {
        if (videoListFragment == null) {
            videoListFragment = VideoListFragment.newInstance();
        }

        if (videoListFragment.isAdded()) {
            return;
        }

        // Same flow as showChapterVideos, but the shared fragment is given a playlist instead of a
        // category.
        VideoListFragment.setPlaylist(videoListFragment, playlist);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, videoListFragment, VideoListFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(VideoListFragment.class.getName());
        transaction.commit();
    }

    /**
     * Does nothing on the activity; HomeFragment's playVideo is the one that starts the player.
     */
    @Override
    public void playVideo(Video video) {

    }

    public void showFreeVideos() {
        if (freeVideosFragment == null) {
            freeVideosFragment = FreeVideosFragment.newInstance();
        }

        if (freeVideosFragment.isAdded()) {
            return;
        }

        // No arguments are passed, so a later visit reuses the instance created on the first call.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, freeVideosFragment, FreeVideosFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(FreeVideosFragment.class.getName());
        transaction.commit();
    }

    public void showContactUs() {
        if (contactUsFragment == null) {
            contactUsFragment = ContactUsFragment.newInstance();
        }

        if (contactUsFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, contactUsFragment, ContactUsFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(ContactUsFragment.class.getName());
        transaction.commit();
    }

    public void showUserRankings() {
        if (userRankingsFragment == null) {
            userRankingsFragment = UserRankingsFragment.newInstance();
        }

        if (userRankingsFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, userRankingsFragment, UserRankingsFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(UserRankingsFragment.class.getName());
        transaction.commit();
    }

    /**
     * Empty on the activity; the icons and tints are set up in HomeFragment.setupTabs.
     */
    @Override
    public void setupTabs(int[] tabIcons) {

    }

    @Override
    public void showTitle(int titleResourceId) {

    }

    /**
     * The flag has to outlive the restart. After launch, setupTabs reads it, clears it and
     * selects tab index 4. After 250 ms the whole process restarts, not just this activity.
     */
    public void scheduleRecreate(Context context) {
        AppPreferences.getInstance(this).setThemeChanged(true);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, normally the main thread. The posted runnable calls restartApp with the given
        // context.
        new Handler().postDelayed(new RecreateActivityRunnable(this, context), 250);
    }

    public void showMyPlaylist() {
        if (myPlaylistFragment == null) {
            myPlaylistFragment = MyPlaylistFragment.newInstance();
        }

        if (myPlaylistFragment.isAdded()) {
            return;
        }

        myPlaylistFragment.setToolbarVisible(myPlaylistFragment, true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, myPlaylistFragment, MyPlaylistFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(MyPlaylistFragment.class.getName());
        transaction.commit();
    }

    public void showChangePasswordFragment() {
        if (changePasswordFragment == null) {
            changePasswordFragment = ChangePasswordFragment.newInstance();
        }

        if (changePasswordFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, changePasswordFragment, ChangePasswordFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(ChangePasswordFragment.class.getName());
        transaction.commit();
    }

    public void showEditProfile() {
        if (editProfileFragment == null) {
            editProfileFragment = EditProfileFragment.newInstance();
        }

        if (editProfileFragment.isAdded()) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, editProfileFragment, EditProfileFragment.class.getName());
        transaction.hide(homeFragment);
        transaction.addToBackStack(EditProfileFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void searchVideos(String query) {

    }

    @Override
    public void showSearchSuggestions(List<String> suggestions) {

    }

    /**
     * Back is handled in this order: first close an open search, then return the pager to page 0.
     * Only from page 0, or while a screen on top hides the pager, does the default back behaviour run.
     */
    @Override
    public void onBackPressed() {
        // isVisible() is checked first, so isSearchOpen is only called when it is true.
        if (homeFragment.isVisible() && homeFragment.isSearchOpen()) {
            homeFragment.closeSearch();
        } else {
            // Example: on page 3, one back press animates to page 0, and a second back press
            // reaches super.onBackPressed.
            if (homeFragment.isVisible() && homeFragment.viewPager.getCurrentItem() != 0) {
                homeFragment.viewPager.setCurrentItem(0, true);
            } else {
                // Pops the top stacked screen if there is one; otherwise the default behaviour
                // finishes the activity.
                super.onBackPressed();
            }
        }
    }

    public static void start(Context context) {
        Log.d("HomeActivity:"," Activity start called");
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the existing task, leaving
        // HomeActivity as its only entry. NEW_TASK also allows calling this from a context that is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void showUserInitial(char ch) {

    }

    @Override
    public void onConnectionStatus(int msg, int type) {
        // Starts as a short bar. It stays short when the status already matches the mode, for
        // example connection_established while already online.
        snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_SHORT);
        // Any message other than connection_established is treated as a lost connection.
        if (msg == R.string.connection_established) {
            // Connected but in offline mode: offer Go online, and keep the bar until it is
            // dismissed or replaced.
            if (!MyApplication.isOnlineMode()) {
                snackbar.setAction(R.string.go_online, new GoOnlineClickListener(this));
                snackbar.setActionTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            }
        } else {
            // Disconnected while in online mode: offer Go offline instead.
            if (MyApplication.isOnlineMode()) {
                snackbar.setAction(R.string.go_offline, new GoOfflineClickListener(this));
                snackbar.setActionTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
                snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            }
        }
        snackbar.show();
    }

    @Override
    public HomePresenter createPresenter() {
        // HomeFragment.createPresenter builds its own HomePresenter the same way, so the activity
        // and the fragment each have a separate presenter object.
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(this));
        AppPreferences preferences = AppPreferences.getInstance(this);
        return new HomePresenter(service, preferences);
    }
}
