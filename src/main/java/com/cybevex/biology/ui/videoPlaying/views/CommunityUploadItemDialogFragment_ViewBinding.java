/*
 * Binds the community upload dialog to its layout by storing the required item image on it; unbind
 * clears that field and throws if called a second time.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class CommunityUploadItemDialogFragment_ViewBinding implements Unbinder {
  private CommunityUploadItemDialogFragment target;

  public CommunityUploadItemDialogFragment_ViewBinding(CommunityUploadItemDialogFragment target,
      View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommunityUploadItemDialogFragment target = this.target;
    // target becomes null on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
  }
}
