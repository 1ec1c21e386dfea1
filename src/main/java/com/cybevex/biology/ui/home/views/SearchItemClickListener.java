/*
 * Handles taps on search suggestions. The tapped row's zero-based position, not its text, is
 * passed to the presenter's openVideo.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    SearchItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.getPresenter().openVideo(position);
    }
}
