/*
 * Routes a click on the create-playlist dialog's cancel button to the fragment's onClickCancel.
 * ButterKnife's debouncing base drops a repeat tap that arrives before the main thread re-enables
 * clicks.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final CreateNewPlaylistDialogFragment_ViewBinding binding;
    final CreateNewPlaylistDialogFragment fragment;
    CancelClickListener(CreateNewPlaylistDialogFragment_ViewBinding binding, CreateNewPlaylistDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickCancel();
    }
}
