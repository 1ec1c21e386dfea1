/*
 * Binds the add-to-playlist dialog to its layout by storing the required progress wheel and
 * playlist list views on it; unbind clears both and is allowed only once.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class AddToPlaylistDialogFragment_ViewBinding implements Unbinder {
  private AddToPlaylistDialogFragment target;

  public AddToPlaylistDialogFragment_ViewBinding(AddToPlaylistDialogFragment target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.playlistRv = Utils.findRequiredViewAsType(source, R.id.playlist_rv, "field 'playlistRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddToPlaylistDialogFragment target = this.target;
    // A null target marks an earlier unbind, so a repeat throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.playlistRv = null;
  }
}
