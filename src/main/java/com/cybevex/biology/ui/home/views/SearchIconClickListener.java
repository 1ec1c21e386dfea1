/*
 * Search icon click handler attached by HomeFragment_ViewBinding. It opens the fragment's search
 * view through onClickSearchIv, and the debouncing base class filters out rapid repeat clicks.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchIconClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;
    final HomeFragment_ViewBinding binding;

    SearchIconClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickSearchIv();
    }
}
