/*
 * Passes each network-state broadcast on to the fragment's presenter as a boolean connectivity
 * flag.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkStateReceiver extends BroadcastReceiver {
    final MyPlaylistFragment fragment;

    NetworkStateReceiver(MyPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A broadcast without the network-state extra is treated as false.
        fragment.getPresenter().onNetworkStateChanged(intent.getBooleanExtra("network-state", false));
    }
}
