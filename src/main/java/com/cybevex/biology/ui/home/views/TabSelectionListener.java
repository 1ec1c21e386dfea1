/*
 * Registered in HomeFragment.setupTabs after the initial tints, so it handles only later selection
 * changes. Each change calls onTabUnselected for the old tab and onTabSelected for the new one.
 */
package com.cybevex.biology.ui.home.views;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;

import com.cybevex.biology.R;
import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected() tints the tab icon white and onTabUnselected() tints it grey_30, the same colours
 * setupTabs gives. onTabSelected() also passes tab.getPosition() to showTabTitle.
 */
class TabSelectionListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    final HomeFragment fragment;

    TabSelectionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reselecting the current tab leaves its tint and the title unchanged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int whiteTint = ContextCompat.getColor(fragment.getContext(), R.color.white);
        // SRC_IN replaces the icon's colour but keeps its shape from the alpha channel.
        tab.getIcon().setColorFilter(whiteTint, PorterDuff.Mode.SRC_IN);
        fragment.getPresenter().showTabTitle(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int greyTint = ContextCompat.getColor(fragment.getContext(), R.color.grey_30);
        tab.getIcon().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);
    }
}
