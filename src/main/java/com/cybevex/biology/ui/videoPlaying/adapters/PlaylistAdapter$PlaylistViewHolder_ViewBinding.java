/*
 * Binds a playlist row holder to its item layout. It finds the icon, title and popup-menu views by
 * id and stores them on the holder. It then wires the popup-menu icon to onClickPopupMenu and the
 * row's parent layout to onClickItem, both through debouncing listeners. unbind clears fields and
 * listeners, and only one call is allowed.
 */
package com.cybevex.biology.ui.videoPlaying.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class PlaylistAdapter$PlaylistViewHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.PlaylistViewHolder target;

  /**
   * Held so unbind can detach the popup-menu click listener from this exact view.
   */
  private View popupMenuView;

  private View parentView;

  public PlaylistAdapter$PlaylistViewHolder_ViewBinding(final PlaylistAdapter.PlaylistViewHolder target, View source) {
    this.target = target;

    target.playlistIv = Utils.findRequiredViewAsType(source, R.id.playlist_iv, "field 'playlistIv'", AppCompatImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    popupMenuView = Utils.findRequiredView(source, R.id.popup_menu_iv, "field 'popupMenuIv' and method 'onClickPopupMenu'");
    target.popupMenuIv = Utils.castView(popupMenuView, R.id.popup_menu_iv, "field 'popupMenuIv'", AppCompatImageView.class);
    popupMenuView.setOnClickListener(new PopupMenuClickListener(this, target));
    // The parent layout is bound only for its click and is not stored on the holder, so this field
    // is the only reference unbind can use to detach it.
    parentView = Utils.findRequiredView(source, R.id.parent_ll, "method 'onClickItem'");
    parentView.setOnClickListener(new PlaylistItemClickListener(this, target));
  }

  @Override
  public void unbind() {
    PlaylistAdapter.PlaylistViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistIv = null;
    target.titleTv = null;
    target.popupMenuIv = null;

    popupMenuView.setOnClickListener(null);
    popupMenuView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
