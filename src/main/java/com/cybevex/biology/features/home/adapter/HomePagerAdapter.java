/*
 * Supplies the home ViewPager's pages by position, creating a new fragment for each of five fixed
 * slots.
 */
package com.cybevex.biology.features.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cybevex.biology.ui.categories.views.CategoriesFragment;
import com.cybevex.biology.ui.dashboard.views.DashboardFragment;
import com.cybevex.biology.ui.menu.views.MenuFragment;
import com.cybevex.biology.ui.myPlaylist.views.MyPlaylistFragment;
import com.cybevex.biology.ui.notification.views.NotificationListFragment;

/**
 * The five home tabs, in the order of HomePresenter's icons and titles: Dashboard, Categories,
 * Library, Notifications and Menu. The tabs show icons only, so pages have no titles.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and the tab icons in HomePresenter. A larger count would
        // send the extra positions to the default case, all showing the Menu.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position yet.
        switch (position) {
            case 0:
                return DashboardFragment.newInstance();
            case 1:
                return CategoriesFragment.newInstance();
            case 2:
                return MyPlaylistFragment.newInstance();
            case 3:
                return NotificationListFragment.newInstance();
            // Position 4, and any other value, gives the Menu.
            default:
                return MenuFragment.newInstance();
        }
    }
}
