/*
 * Forwards local network-state broadcasts to the fragment's presenter. The fragment registers it
 * in onResume and unregisters it in onPause.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkStateReceiver extends BroadcastReceiver {
    final FreeVideosFragment fragment;

    NetworkStateReceiver(FreeVideosFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the network-state extra is passed on as false, meaning not
        // connected.
        fragment.getPresenter().onConnectivityChanged(intent.getBooleanExtra("network-state", false));

    }
}
