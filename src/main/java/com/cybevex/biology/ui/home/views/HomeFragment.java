/*
 * Shows the home tabs: a ViewPager linked to a TabLayout whose tabs 0 to 4 get icons, a title, an
 * upgrade link for free users, and a search view. The presenter calls back through HomeView
 * methods such as setupTabs, showTitle and showSearchSuggestions. Listener classes in this package
 * send user actions back to it: tab selection, query text, suggestion taps and user-update
 * broadcasts. Moving to other screens goes through the host, which is cast to HomeActivity.
 * setupTabs also uses up the theme-changed flag that was set before a restart.
 */
package com.cybevex.biology.ui.home.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.features.home.adapter.HomePagerAdapter;
import com.cybevex.biology.home.presenter.HomePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseSupportFragment<HomePresenter> implements HomeView {

    /**
     * These view fields are filled by HomeFragment_ViewBinding during onCreateView and stay null
     * until then.
     */
    AppBarLayout appbar;
    com.google.android.material.tabs.TabLayout tabLayout;
    MaterialSearchView searchView;
    ViewPager viewPager;
    AppCompatTextView viewNameTv;
    AppCompatTextView upgrade;
    /**
     * Rebuilt on each setupTabs call. It uses the activity's fragment manager, not the fragment's
     * child manager.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Registered in onResume() and unregistered in onPause() for the "user-updated-intent" action.
     */
    private BroadcastReceiver userUpdateReceiver = new UserUpdateReceiver(this);

    /**
     * Assumes the getActivity() result is a HomeActivity; any other host throws a ClassCastException.
     */
    final void openSubscription () {
        ((HomeActivity)getActivity()).openSubscription(getContext());
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void selectTabTwo() {
        // Index 2 is the third tab.
        selectTab(2);
    }

    @Override
    public void showHomeFragment() {

    }

    @Override
    public void playVideo(Video video) {
        VideoPlayingActivity.start(getContext(), video);
    }

    /**
     * Unregisters before super, mirroring onResume(), which registers after super. The receiver is
     * active only between the two calls.
     */
    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userUpdateReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userUpdateReceiver, new IntentFilter("user-updated-intent"));
    }

    @Override
    public void showUserInitial(char ch) {

    }

    @Override
    public void searchVideos(String name) {
        // The query becomes the section name, with an empty list. showSearchResults ignores it if
        // a video list screen is already added.
        VideoSection section = new VideoSection(name, new ArrayList<>());
        ((HomeActivity)getActivity()).showSearchResults(section);
    }

    /**
     * While isQueryEmpty() is true, incoming suggestions are dropped.
     */
    @Override
    public void showSearchSuggestions(List<String> suggestions) {
        if (!searchView.isQueryEmpty()) {
            // toArray with a zero-length array returns a new array sized to the list.
            searchView.setSuggestions(suggestions.toArray(new String[0]));
        } else {
            searchView.dismissSuggestions();
        }
    }

    @Override
    public void onConnectionStatus(int msg, int type) {

    }

    /**
     * tabNo must be from 0 to 4, matching the tabs created in setupTabs.
     */
    public void selectTab(int tabNo) {
        // getTabAt returns null for an index outside the tab range, and tab.select() then throws a
        // NullPointerException.
        TabLayout.Tab tab = tabLayout.getTabAt(tabNo);
        tab.select();
    }

    public void onClickSearchIv() {
        searchView.showSearch();
    }

    public void closeSearch() {
        searchView.closeSearch();
    }

    public boolean isSearchOpen() {
        return searchView.isSearchOpen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before onViewCreated, which uses searchView.
        butterknife.ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public HomePresenter createPresenter() {
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        return new HomePresenter(service, preferences);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().showMenuIcons();

        // Each listener holds this fragment and calls into its presenter or views, so searchView
        // must already be bound here.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewStateListener(this));
        searchView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void showTitle(int titleResourceId) {
        viewNameTv.setText(titleResourceId);
    }

    @Override
    public void setupTabs(int[] tabIcons) {
        pagerAdapter = new HomePagerAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page alive. Example: with 5 pages, all 5
        // stay in memory and none is destroyed when swiped away.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        // After linking, the tab count equals the adapter's page count, so getTabAt(0) through
        // getTabAt(4) need at least five pages.
        tabLayout.setupWithViewPager(viewPager);

        int greyTint = ContextCompat.getColor(getContext(), R.color.grey_30);
        int whiteTint = ContextCompat.getColor(getContext(), R.color.white);

        // Tab 0 starts selected, so it is tinted white and the other four grey_30;
        // TabSelectionListener moves the tints as the selection changes.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(0).getIcon().setColorFilter(whiteTint, PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(1).getIcon().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(2).getIcon().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(3).getIcon().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(4).getIcon().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        // Added after the initial tints are set, so the setup above does not trigger it.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // getUser() must return a user here. Free users get a clickable upgrade link; for everyone
        // else the link is removed from the layout.
        boolean canUpgrade = AppPreferences.getInstance(getContext()).getUser().isFreeUser();
        if (canUpgrade) {
            upgrade.setOnClickListener(new SubscriptionClickListener(this));
        } else {
            upgrade.setVisibility(View.GONE);
        }

        // The flag is set by HomeActivity.scheduleRecreate before the restart. It is cleared
        // before selecting, so only the first setupTabs after the restart jumps to the fifth tab.
        boolean isThemeChanged = AppPreferences.getInstance(getContext()).isThemeChanged();
        if (isThemeChanged) {
            AppPreferences.getInstance(getContext()).setThemeChanged(false);
            selectTab(4);
        }
    }
}
