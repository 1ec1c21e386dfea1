/*
 * Binds an upload row holder to its layout. The constructor finds the three required views by id,
 * stores them on the holder, and attaches a debouncing click listener to the item image. unbind
 * reverses this and can run only once per binding.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class CommunityUploadsAdapter$UploadViewHolder_ViewBinding implements Unbinder {
  private CommunityUploadsAdapter$UploadViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view;

  public CommunityUploadsAdapter$UploadViewHolder_ViewBinding(CommunityUploadsAdapter$UploadViewHolder target, View source) {
    this.target = target;

    target.actorNameTv = Utils.findRequiredViewAsType(source, R.id.actor_name_tv, "field 'actorNameTv'", AppCompatTextView.class);
    target.actorIv = Utils.findRequiredViewAsType(source, R.id.actor_iv, "field 'actorIv'", AppCompatImageView.class);
    // The item image is found as a plain View first so one reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.item_iv, "field 'itemIv' and method 'onClickItemImageView'");
    target.itemIv = Utils.castView(view, R.id.item_iv, "field 'itemIv'", AppCompatImageView.class);
    view.setOnClickListener(new UploadItemClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommunityUploadsAdapter$UploadViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actorNameTv = null;
    target.actorIv = null;
    target.itemIv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
