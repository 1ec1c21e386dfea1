/*
 * Connects the inline playback layout to VideoPlayingActivity. Twelve views are stored in the
 * activity's fields, and nine click targets get debouncing listeners built with this binding and
 * the activity. Five of those targets, the like, watch-later, share, save and add-to-playlist
 * rows, get only a listener and no field. Each clickable view is also kept here so unbind can
 * strip its listener. Every lookup is required, so a layout missing any id throws with the quoted
 * field or method name.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

public class VideoPlayingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind. The listeners hold their own copy of the activity, which is why each
   * one is detached as well.
   */
  private VideoPlayingActivity target;

  private View speedView;

  private View sizeView;

  private View descriptionToggleView;

  private View tryPremiumView;

  private View likeView;

  private View watchLaterView;

  private View shareView;

  private View saveView;

  private View addToPlaylistView;

  @UiThread
  public VideoPlayingActivity_ViewBinding(final VideoPlayingActivity target, View source) {
    this.target = target;

    // Uses player_view, whereas the full-screen layout binds player_view_full.
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'simpleExoPlayerView'", PlayerView.class);
    // Reused for every view that needs a field, a listener or both. Each value is saved into its
    // own field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.exo_player_speed_iv, "field 'exoPlayerSpeedIv' and method 'onClickExoSpeed'");
    target.exoPlayerSpeedIv = Utils.castView(view, R.id.exo_player_speed_iv, "field 'exoPlayerSpeedIv'", AppCompatImageView.class);
    speedView = view;
    view.setOnClickListener(new VideoSpeedClickListener(this, target));
      // On this screen the size icon calls onClickFullScreen, which asks the presenter to open
      // full screen.
      view = Utils.findRequiredView(source, R.id.exo_player_size_iv, "field 'exoPlayerSizeIv' and method 'onClickFullScreen'");
    target.exoPlayerSizeIv = Utils.castView(view, R.id.exo_player_size_iv, "field 'exoPlayerSizeIv'", AppCompatImageView.class);
    sizeView = view;
      sizeView.setOnClickListener(new VideoSizeClickListener(this, target));
    // Plain display views get a typed lookup and no listener.
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", AppCompatTextView.class);
    target.videoCategoryTv = Utils.findRequiredViewAsType(source, R.id.video_category_tv, "field 'videoCategoryTv'", AppCompatTextView.class);
    // The toggle icon is also a field because the activity swaps its arrow drawable on each tap.
    view = Utils.findRequiredView(source, R.id.description_visibility_toggle_iv, "field 'descriptionVisibilityToggleIv' and method 'onClickVideoDescriptionVisibilityToggle'");
    target.descriptionVisibilityToggleIv = Utils.castView(view, R.id.description_visibility_toggle_iv, "field 'descriptionVisibilityToggleIv'", AppCompatImageView.class);
    descriptionToggleView = view;
      descriptionToggleView.setOnClickListener(new DescriptionToggleClickListener(this, target));
    target.videoDescriptionTv = Utils.findRequiredViewAsType(source, R.id.video_description_tv, "field 'videoDescriptionTv'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // try_premium_btn is both a field, relabelled by showVideo for free users, and a click target.
    view = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
    target.tryPremiumBtn = Utils.castView(view, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
    tryPremiumView = view;
      tryPremiumView.setOnClickListener(new TryPremiumClickListener(this, target));
    // Shown or hidden by showVideo depending on the user's plan, but never given a click listener
    // by this binding.
    target.seePremiumBtn = Utils.findRequiredViewAsType(source, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
    target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
    // The description names only a method: these rows have no field on the activity and are looked
    // up only for their listeners.
    view = Utils.findRequiredView(source, R.id.like_ll, "method 'onClickLikeLayout'");
    likeView = view;
      likeView.setOnClickListener(new LikeClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.watch_later_ll, "method 'onClickWatchLaterLayout'");
    watchLaterView = view;
      watchLaterView.setOnClickListener(new WatchLaterClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.share_ll, "method 'onClickShareLayout'");
    shareView = view;
      shareView.setOnClickListener(new ShareClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.save_ll, "method 'onClickSaveLayout'");
    saveView = view;
      saveView.setOnClickListener(new SaveClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.add_to_ll, "method 'onClickAddToPlaylistLayout'");
    addToPlaylistView = view;
      addToPlaylistView.setOnClickListener(new AddToPlaylistClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {

    // Listeners come off in the order they were attached, and every held view is nulled, so unbind
    // is a one-time call per binding.
    target = null;

    speedView.setOnClickListener(null);
    speedView = null;
      sizeView.setOnClickListener(null);
    sizeView = null;
    descriptionToggleView.setOnClickListener(null);
    descriptionToggleView = null;
      tryPremiumView.setOnClickListener(null);
    tryPremiumView = null;
      likeView.setOnClickListener(null);
    likeView = null;
      watchLaterView.setOnClickListener(null);
    watchLaterView = null;
      shareView.setOnClickListener(null);
    shareView = null;
      saveView.setOnClickListener(null);
    saveView = null;
      addToPlaylistView.setOnClickListener(null);
    addToPlaylistView = null;
  }
}
