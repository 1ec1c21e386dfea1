package com.cybevex.biology.ui.home.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * The tabbed home screen: a five-tab pager, a search view that hides the tabs while it is open,
 * and an upgrade button.
 */
public class HomeFragment extends BaseSupportFragment<HomePresenter> implements HomeView {

    AppBarLayout appbar;
    com.google.android.material.tabs.TabLayout tabLayout;
    MaterialSearchView searchView;
    ViewPager viewPager;
    AppCompatTextView viewNameTv;
    AppCompatTextView upgrade;
    private HomePagerAdapter pagerAdapter;
    /**
     * Registered in bb() and unregistered in ab() for the "user-updated-intent" action.
     */
    private BroadcastReceiver userUpdateReceiver = new UserUpdateReceiver(this);

    /**
     * Assumes the ja() result is a HomeActivity; any other host throws a ClassCastException.
     */
    final void openSubscription () {
        ((HomeActivity)ja()).openSubscription(qa());
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.m(args);
        return fragment;
    }

    /**
     * Index 2, which is the third tab.
     */
    @Override
    public void selectTabTwo() {
        HomePagerAdapter adapter = pagerAdapter;
        selectTab(2);
    }

    @Override
    public void showHomeFragment() {

    }

    @Override
    public void playVideo(Video video) {
        VideoPlayingActivity.start(qa(), video);
    }

    /**
     * Unregisters before super, mirroring bb(), which registers after super. The receiver is
     * active only between the two calls.
     */
    @Override
    public void ab() {
        b.m.a.b_2.a(qa()).a(userUpdateReceiver);
        super.ab();
    }

    @Override
    public void bb() {
        super.bb();
        b.m.a.b_2.a(qa()).a(userUpdateReceiver, new IntentFilter("user-updated-intent"));
    }

    @Override
    public void onCharInput(char ch) {

    }

    /**
     * The section carries the query as its name and starts with an empty video list.
     */
    @Override
    public void searchVideos(String name) {
        VideoSection section = new VideoSection(name, new ArrayList<>());
        ((HomeActivity)ja()).showSearchResults(section);
    }

    /**
     * While d() is true, incoming suggestions are dropped.
     */
    @Override
    public void showSearchSuggestions(List<String> suggestions) {
        if (!searchView.d()) {
            searchView.setSuggestions(suggestions);
        } else {
            searchView.a();
        }
    }

    @Override
    public void onConnectionStatus(int msg, int type) {

    }

    /**
     * tabNo must be from 0 to 4, matching the tabs created in setTabTitles.
     */
    public void selectTab(int tabNo) {
        TabLayout.f_2 tab = tabLayout.a(tabNo);
        tab.h();
    }

    public void onClickSearchIv() {
        searchView.f();
    }

    public void closeSearch() {
        searchView.b();
    }

    public boolean isSearchOpen() {
        return searchView.e();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        butterknife.ButterKnife.a(this, view);
        return view;
    }

    @Override
    public HomePresenter createPresenter() {
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(qa()));
        AppPreferences preferences = AppPreferences.getInstance(qa());
        return new HomePresenter(service, preferences);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        getPresenter().showMenuIcons();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewStateListener(this));
        searchView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void showTitle(int titleResourceId) {
        viewNameTv.setText(titleResourceId);
    }

    /**
     * tabIcons needs at least five entries; fewer throw an ArrayIndexOutOfBoundsException.
     * setupWithViewPager builds the tabs from the adapter, so icons can only be set after it. Tab
     * 0 starts white and the rest grey_30.
     */
    @Override
    public void setTabTitles(int[] tabIcons) {
        pagerAdapter = new HomePagerAdapter(ja().ja());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().a());
        tabLayout.setupWithViewPager(viewPager);

        int greyTint = b.g.a.a_2.a(qa(), R.color.grey_30);
        int whiteTint = b.g.a.a_2.a(qa(), R.color.white);

        tabLayout.a(0).b(tabIcons[0]);
        tabLayout.a(0).b().setColorFilter(whiteTint, PorterDuff.Mode.SRC_IN);

        tabLayout.a(1).b(tabIcons[1]);
        tabLayout.a(1).b().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.a(2).b(tabIcons[2]);
        tabLayout.a(2).b().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.a(3).b(tabIcons[3]);
        tabLayout.a(3).b().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.a(4).b(tabIcons[4]);
        tabLayout.a(4).b().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);

        tabLayout.a(new TabSelectionListener(this));

        // When the user cannot upgrade, the button is removed from the layout instead of being
        // left inert.
        boolean canUpgrade = AppPreferences.getInstance(qa()).getUser().canUpgrade();
        if (canUpgrade) {
            upgrade.setOnClickListener(new SubscriptionClickListener(this));
        } else {
            upgrade.setVisibility(View.GONE);
        }

        // The flag is set by HomeActivity.scheduleRecreate. It is cleared before use, so only the
        // first build after a theme change jumps to tab index 4.
        boolean isThemeChanged = AppPreferences.getInstance(qa()).isThemeChanged();
        if (isThemeChanged) {
            AppPreferences.getInstance(qa()).setThemeChanged(false);
            selectTab(4);
        }
    }
}
