/*
 * Receives the local "user-updated-intent" broadcast while HomeFragment is resumed. It passes the
 * "user-updated" boolean extra to the presenter's onUserChanged, treating a missing extra as
 * false.
 */
package com.cybevex.biology.ui.home.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserUpdateReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    UserUpdateReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean userUpdated = intent.getBooleanExtra("user-updated", false);
        fragment.getPresenter().onUserChanged(userUpdated);
    }
}
