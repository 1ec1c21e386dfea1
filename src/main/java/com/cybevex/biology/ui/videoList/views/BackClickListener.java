/*
 * Debounced handler that the video list binding attaches to the back view; each accepted click
 * reaches the fragment's onClickBackIv, which triggers the host activity's back handling.
 */
package com.cybevex.biology.ui.videoList.views;

import android.view.View;

class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final VideoListFragment_ViewBinding binding;
    final VideoListFragment fragment;

    BackClickListener(VideoListFragment_ViewBinding binding, VideoListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickBackIv();
    }
}
