/*
 * Forwards each network-state broadcast to the presenter as a connected flag; the fragment
 * registers it only while resumed.
 */
package com.cybevex.biology.ui.categories.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkStateReceiver extends BroadcastReceiver {
    final CategoriesFragment fragment;

    NetworkStateReceiver(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the "network-state" extra counts as disconnected.
        boolean isConnected = intent.getBooleanExtra("network-state", false);
        fragment.getPresenter().onConnectivityChanged(isConnected);
    }
}
