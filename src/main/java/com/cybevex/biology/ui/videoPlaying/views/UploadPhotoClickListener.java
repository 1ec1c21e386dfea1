/*
 * Sends a click to CommunityUploadsFragment.onUploadPhotoButtonClicked through ButterKnife's
 * debouncing listener, so a rapid second tap before clicks are re-enabled is dropped.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadPhotoClickListener extends DebouncingOnClickListener {
    final CommunityUploadsFragment_ViewBinding binding;
    final CommunityUploadsFragment fragment;
    UploadPhotoClickListener(CommunityUploadsFragment_ViewBinding binding, CommunityUploadsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onUploadPhotoButtonClicked();
    }
}
