package com.cybevex.biology.ui.home.views;

import android.view.View;

/**
 * Created by HomeFragment_ViewBinding for the search icon; clicks only forward to onClickSearchIv.
 */
class SearchIconClickListener extends butterknife.a.b_2 {
    final HomeFragment fragment;
    final HomeFragment_ViewBinding binding;

    SearchIconClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        fragment.onClickSearchIv();
    }
}
