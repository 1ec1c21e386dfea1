/*
 * Ignores the intent's contents and asks MyApplication.isConnected on every broadcast, so each
 * broadcast this receiver gets triggers a fresh check.
 */
package com.cybevex.biology.ui.home.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybevex.biology.MyApplication;

/**
 * Registered by HomeActivity for connectivity changes. A working connection goes to
 * onConnectionEstablished, a lost one to showOfflineState.
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    ConnectivityReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check reads the active network and ignores the user's chosen online mode.
        if (MyApplication.isConnected()) {
            activity.getPresenter().onConnectionEstablished();
        } else {
            activity.getPresenter().showOfflineState();
        }
    }
}
