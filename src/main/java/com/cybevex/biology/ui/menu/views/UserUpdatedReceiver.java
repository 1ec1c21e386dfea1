/*
 * Broadcast receiver that passes the intent's "user-updated" boolean extra to the menu presenter,
 * using false when the extra is absent.
 */
package com.cybevex.biology.ui.menu.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserUpdatedReceiver extends BroadcastReceiver {
    final MenuFragment fragment;

    UserUpdatedReceiver(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.getPresenter().onUserUpdated(
                intent.getBooleanExtra("user-updated", false)
        );
    }
}
