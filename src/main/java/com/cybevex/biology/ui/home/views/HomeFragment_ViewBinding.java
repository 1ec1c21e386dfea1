package com.cybevex.biology.ui.home.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cybevex.biology.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Fills HomeFragment's view fields from the ids in source. The search icon gets no field; clicks
 * on it are routed to onClickSearchIv.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment fragment;
    private View searchIvView;

    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.viewNameTv = butterknife.a.c_2.b(source, R.id.view_name_tv, "field 'viewNameTv'", AppCompatTextView.class);
        fragment.searchView = butterknife.a.c_2.b(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        fragment.tabLayout = butterknife.a.c_2.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = butterknife.a.c_2.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        fragment.appbar = butterknife.a.c_2.b(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        fragment.upgrade = butterknife.a.c_2.b(source, R.id.upgrade, "field 'upgrade'", AppCompatTextView.class);
        searchIvView = butterknife.a.c_2.a(source, R.id.search_iv, "method 'onClickSearchIv'");
        searchIvView.setOnClickListener(new SearchIconClickListener(this, fragment));
    }
}
