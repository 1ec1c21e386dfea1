package com.cybevex.biology.ui.menu.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Only state changes reach the presenter. Duration and progress updates are dropped.
 */
class MenuPlayerCallbackListener implements PlayerCallbackListener {
    final MenuFragment fragment;

    MenuPlayerCallbackListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onDurationChanged(final int millis) {  }
    @Override public void onProgressChanged(final int count, final int millis) {}
    @Override public void onStateChanged(final int state) {
        fragment.getPresenter().onMenuItemClicked(state);
    }
};
