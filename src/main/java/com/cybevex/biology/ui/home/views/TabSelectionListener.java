package com.cybevex.biology.ui.home.views;

import android.graphics.PorterDuff;

import com.cybevex.biology.R;
import com.google.android.material.tabs.TabLayout;

/**
 * b() tints the tab icon white and c() tints it grey_30, the same colours setTabTitles gives. b()
 * also passes tab.c() to showTabTitle.
 */
class TabSelectionListener implements com.google.android.material.tabs.TabLayout.c_2 {
    final HomeFragment fragment;

    TabSelectionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {
        int whiteTint = b.g.a.a_2.a(fragment.qa(), R.color.white);
        tab.b().setColorFilter(whiteTint, PorterDuff.Mode.SRC_IN);
        fragment.getPresenter().showTabTitle(tab.c());
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        int greyTint = b.g.a.a_2.a(fragment.qa(), R.color.grey_30);
        tab.b().setColorFilter(greyTint, PorterDuff.Mode.SRC_IN);
    }
}
