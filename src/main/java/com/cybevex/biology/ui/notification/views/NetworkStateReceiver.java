/*
 * Forwards local connectivity broadcasts to the notification presenter. The fragment registers it
 * for the "network-state-intent" action, and the boolean "network-state" extra of each broadcast
 * is passed on.
 */
package com.cybevex.biology.ui.notification.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkStateReceiver extends BroadcastReceiver {
    private final NotificationListFragment fragment;

    NetworkStateReceiver(NotificationListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without this extra counts as no connection, since the default is false.
        boolean connectionAvailable = intent.getBooleanExtra("network-state",false);
        fragment.getPresenter().onConnectionChanged(connectionAvailable);
    }
}
