/*
 * Local broadcast receiver that passes the intent's "network-state" boolean to the presenter. When
 * the extra is missing, the value passed is false.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkStateReceiver extends BroadcastReceiver {

    final DashboardFragment fragment;

    NetworkStateReceiver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.getPresenter().onConnectivityChanged(intent.getBooleanExtra("network-state", false));
    }
}
