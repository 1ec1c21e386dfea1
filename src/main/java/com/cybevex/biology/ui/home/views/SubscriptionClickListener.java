/*
 * Upgrade link handler, set in setupTabs for free users only. A click opens the subscription
 * screen through the fragment.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;

class SubscriptionClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SubscriptionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openSubscription();
    }
}
