/*
 * Routes a click on the create-playlist dialog's OK button to onClickOk. The debouncing base class
 * keeps a fast double tap from running it twice.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final CreateNewPlaylistDialogFragment_ViewBinding binding;
    final CreateNewPlaylistDialogFragment fragment;

    OkClickListener(CreateNewPlaylistDialogFragment_ViewBinding binding, CreateNewPlaylistDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickOk();
    }
}
