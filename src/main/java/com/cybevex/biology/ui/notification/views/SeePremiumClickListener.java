/*
 * Click handler for the see-premium button. The debouncing base class filters rapid repeated
 * clicks and passes the rest to doClick, which calls the fragment's onClickSeePremiumBtn.
 */
package com.cybevex.biology.ui.notification.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeePremiumClickListener extends DebouncingOnClickListener {
    private final NotificationListFragment_ViewBinding binding;
    private final NotificationListFragment fragment;

    SeePremiumClickListener(NotificationListFragment_ViewBinding binding, NotificationListFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickSeePremiumBtn();

    }
}
