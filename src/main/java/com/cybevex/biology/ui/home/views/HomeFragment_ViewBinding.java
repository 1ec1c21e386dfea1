/*
 * Wires HomeFragment's views. The constructor looks up six required views in the inflated fragment
 * layout, assigns them to the fragment's fields, and hooks the search icon to onClickSearchIv.
 * unbind reverses this by clearing the fields and detaching the click listener, and it can run
 * once per binding. The icon view is kept in a field so unbind can remove its listener.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment fragment;
    private View searchIvView;

    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;

        // A required lookup fails if the id is missing from the layout; the quoted text names the
        // target in the error message.
        fragment.viewNameTv = Utils.findRequiredViewAsType(source, R.id.view_name_tv, "field 'viewNameTv'", AppCompatTextView.class);
        fragment.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        fragment.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        fragment.upgrade = Utils.findRequiredViewAsType(source, R.id.upgrade, "field 'upgrade'", AppCompatTextView.class);
        searchIvView = Utils.findRequiredView(source, R.id.search_iv, "method 'onClickSearchIv'");
        searchIvView.setOnClickListener(new SearchIconClickListener(this, fragment));
    }

    @Override
    public void unbind() {
        HomeFragment fragment = this.fragment;
        // A second unbind throws here because the fragment reference has already been cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.viewNameTv = null;
        fragment.searchView = null;
        fragment.tabLayout = null;
        fragment.viewPager = null;
        fragment.appbar = null;
        fragment.upgrade = null;

        // Detaching the listener drops its references to the fragment and to this binding.
        searchIvView.setOnClickListener(null);
        searchIvView = null;
    }
}
