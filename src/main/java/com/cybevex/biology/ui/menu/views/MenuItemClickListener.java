/*
 * Adapts the menu list's ListItemListener callbacks to the menu presenter by passing the tapped
 * row's position to onMenuItemClicked.
 */
package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Only row clicks reach the presenter. Nested-row clicks and row actions are dropped.
 */
class MenuItemClickListener implements ListItemListener {
    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onItemAction(final int position) {  }
    @Override public void onNestedItemClick(final int position, final int parentPosition) {}
    @Override public void onItemClick(final int position) {
        // The presenter is fetched at each tap, so the fragment's current presenter gets the
        // click.
        fragment.getPresenter().onMenuItemClicked(position);
    }
};
