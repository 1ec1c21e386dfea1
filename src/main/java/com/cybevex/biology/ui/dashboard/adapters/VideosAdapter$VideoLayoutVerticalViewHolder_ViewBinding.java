/*
 * Butter Knife binding for the vertical video card: the constructor fetches the thumbnail,
 * duration, title and lock overlay views and stores them in the holder, and unbind sets them back
 * to null. Both the featured and the plain vertical layouts go through this binding, so each must
 * carry all four ids. No click hook is bound here, because the holder sets its own row listener.
 */
package com.cybevex.biology.ui.dashboard.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class VideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoLayoutVerticalViewHolder target;

  public VideosAdapter$VideoLayoutVerticalViewHolder_ViewBinding(
      VideosAdapter.VideoLayoutVerticalViewHolder target, View source) {
    this.target = target;

    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.thumb_iv, "field 'thumbIv'", AppCompatImageView.class);
    target.videoDurationTv = Utils.findRequiredViewAsType(source, R.id.video_duration_tv, "field 'videoDurationTv'", AppCompatTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", AppCompatTextView.class);
    target.videoLockedLayout = Utils.findRequiredViewAsType(source, R.id.video_locked_layout, "field 'videoLockedLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.VideoLayoutVerticalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbIv = null;
    target.videoDurationTv = null;
    target.titleTv = null;
    target.videoLockedLayout = null;
  }
}
