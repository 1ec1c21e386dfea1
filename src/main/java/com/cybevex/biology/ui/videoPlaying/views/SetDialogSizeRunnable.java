/*
 * Widens the create-playlist dialog's window to match its parent, while the height wraps its
 * content. The dialog and its window must exist when this runs, because neither is null-checked.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.ViewGroup;

class SetDialogSizeRunnable implements Runnable {
    final CreateNewPlaylistDialogFragment fragment;

    SetDialogSizeRunnable(CreateNewPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getDialog().getWindow()
                .setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
