/*
 * Click handler for the try-premium button. The debouncing base class filters rapid repeated
 * clicks and passes the rest to doClick, which calls the fragment's onClickTryPremiumBtn.
 */
package com.cybevex.biology.ui.notification.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryPremiumClickListener extends DebouncingOnClickListener {
    private final NotificationListFragment fragment;
    private final NotificationListFragment_ViewBinding binding;

    TryPremiumClickListener(NotificationListFragment_ViewBinding binding,NotificationListFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickTryPremiumBtn();
    }
}
