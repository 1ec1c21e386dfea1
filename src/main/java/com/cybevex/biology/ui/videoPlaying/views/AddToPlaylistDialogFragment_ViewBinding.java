package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Fills the progress wheel and playlist list from the dialog layout by id.
 */
public class AddToPlaylistDialogFragment_ViewBinding implements Unbinder {
  private AddToPlaylistDialogFragment target;

  public AddToPlaylistDialogFragment_ViewBinding(AddToPlaylistDialogFragment target, View source) {
    this.target = target;

    target.progressWheel = Utils.b(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.playlistRv = Utils.b(source, R.id.playlist_rv, "field 'playlistRv'", RecyclerView.class);
  }
}
