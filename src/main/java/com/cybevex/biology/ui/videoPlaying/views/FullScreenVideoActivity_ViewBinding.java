/*
 * Attaches the full-screen layout's player view and its speed and size icons to the activity. Each
 * icon gets a debouncing click listener built with both this binding and the activity. Any missing
 * id makes the required lookup throw, naming the quoted field.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  /**
   * Held so unbind can remove the speed icon's listener.
   */
  private View speedView;

  /**
   * Held so unbind can remove the size icon's listener.
   */
  private View sizeView;

  @UiThread
  public FullScreenVideoActivity_ViewBinding(final FullScreenVideoActivity target, View source) {
    this.target = target;

    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view_full, "field 'simpleExoPlayerView'", PlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exo_player_speed_iv, "field 'exoPlayerSpeedIv' and method 'onClickExoSpeed'");
    target.exoPlayerSpeedIv = Utils.castView(view, R.id.exo_player_speed_iv, "field 'exoPlayerSpeedIv'", AppCompatImageView.class);
    speedView = view;
    view.setOnClickListener(new FullScreenSpeedClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.exo_player_size_iv, "field 'exoPlayerSizeIv' and method 'onClickFullScreen'");
    target.exoPlayerSizeIv = Utils.castView(view, R.id.exo_player_size_iv, "field 'exoPlayerSizeIv'", AppCompatImageView.class);
    sizeView = view;
      sizeView.setOnClickListener(new FullScreenSizeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {

    target = null;

    // Removing the listeners drops their references to the activity. The fields end up null, so
    // unbind runs once per binding.
    speedView.setOnClickListener(null);
    speedView = null;
      sizeView.setOnClickListener(null);
    sizeView = null;
  }
}
