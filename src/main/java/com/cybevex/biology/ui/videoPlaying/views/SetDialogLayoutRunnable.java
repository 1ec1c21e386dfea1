/*
 * Stretches the add-to-playlist dialog's window to full width, with its height wrapping the
 * content. Run it only while getDialog() and its window exist, since neither is checked here.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.ViewGroup;

class SetDialogLayoutRunnable implements Runnable {
    final AddToPlaylistDialogFragment fragment;
    SetDialogLayoutRunnable(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
