package com.cybevex.biology.ui.home.views;

import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * onSearchViewShown() hides the pager, app bar and tabs, and onSearchViewClosed() shows all three
 * again. Both must cover the same three views.
 */
class SearchViewStateListener implements MaterialSearchView.SearchViewListener {
    final HomeFragment fragment;

    SearchViewStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchViewShown() {
        fragment.viewPager.setVisibility(View.GONE);
        fragment.appbar.setVisibility(View.GONE);
        fragment.tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearchViewClosed() {
        fragment.viewPager.setVisibility(View.VISIBLE);
        fragment.tabLayout.setVisibility(View.VISIBLE);
        fragment.appbar.setVisibility(View.VISIBLE);
    }
}
