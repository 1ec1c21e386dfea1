/*
 * Butter Knife binding for a horizontal video row: the constructor pulls every required view into
 * the holder, including the lock overlay and the overflow icon. The icon also gets a
 * PopupMenuClickListener built from this binding and the holder. unbind reverses all of this and
 * throws if run twice.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class VideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoLayoutHorizontalViewHolder target;

  /**
   * Remembered so unbind can remove the click listener from exactly this icon view.
   */
  private View popupView;

  public VideosAdapter$VideoLayoutHorizontalViewHolder_ViewBinding(
      final VideosAdapter.VideoLayoutHorizontalViewHolder target, View source) {
    this.target = target;

    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
    target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", AppCompatTextView.class);
    target.freePremiumTv = Utils.findRequiredViewAsType(source, R.id.free_premium_tv, "field 'freePremiumTv'", AppCompatTextView.class);
    // Looked up once as a plain View for the listener, then cast for the field; the cast fails if
    // the layout's popup_menu_iv is not an image view.
    View view = Utils.findRequiredView(source, R.id.popup_menu_iv, "field 'popupMenuIv' and method 'onClickPopupMenuIv'");
    target.popupMenuIv = Utils.castView(view, R.id.popup_menu_iv, "field 'popupMenuIv'", AppCompatImageView.class);
    popupView = view;
    view.setOnClickListener(new PopupMenuClickListener(this, target));
    target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.VideoLayoutHorizontalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbIv = null;
    target.videoDurationTv = null;
    target.titleTv = null;
    target.categoryNameTv = null;
    target.freePremiumTv = null;
    target.popupMenuIv = null;
    target.videoLockedLayout = null;

    // Clearing the listener leaves the view with no reference back to the now unbound holder.
    popupView.setOnClickListener(null);
    popupView = null;
  }
}
