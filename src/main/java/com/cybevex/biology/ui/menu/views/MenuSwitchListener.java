/*
 * Switch listener that passes each checked-state change, with its new value, straight to the menu
 * presenter's night-mode handler.
 */
package com.cybevex.biology.ui.menu.views;

import android.widget.CompoundButton;

class MenuSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MenuFragment fragment;

    MenuSwitchListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.getPresenter().onNightModeChanged(isChecked);
    }
}
