/*
 * Connects MyPlaylistFragment's fields and click handlers to the views in its inflated layout. The
 * constructor looks up each required view in source and casts it into the matching fragment field.
 * It also attaches one of the debouncing click listeners to each clickable view and keeps that
 * view in its own field. unbind reverses this: it nulls every fragment field and detaches every
 * listener, and it may run only once.
 */
package com.cybevex.biology.ui.myPlaylist.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

public class MyPlaylistFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private MyPlaylistFragment target;

  /**
   * These five views are held only so that unbind can remove their click listeners.
   */
  private View historyLayoutView;

  private View downloadedVideosLayoutView;

  private View tryPremiumBtnView;

  private View seePremiumBtnView;

  private View backIvView;

  public MyPlaylistFragment_ViewBinding(final MyPlaylistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view found is not the named type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.history_layout, "field 'historyLayout' and method 'onClickHistoryLayout'");
    target.historyLayout = Utils.castView(view, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    historyLayoutView = view;
    view.setOnClickListener(new HistoryLayoutClickListener(this, target));
    // The divider is kept as a plain View, so no cast is needed.
    target.historyLayoutDividerLine1 = Utils.findRequiredView(source, R.id.divider_line1, "field 'historyLayoutDividerLine1'");
    view = Utils.findRequiredView(source, R.id.downloaded_videos_layout, "field 'downloadedVideosLayout' and method 'onClickDownloadedVideosLayout'");
    target.downloadedVideosLayout = Utils.castView(view, R.id.downloaded_videos_layout, "field 'downloadedVideosLayout'", LinearLayout.class);
    downloadedVideosLayoutView = view;
    view.setOnClickListener(new DownloadedVideosClickListener(this, target));
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.zeroCaseTv = Utils.findRequiredViewAsType(source, R.id.zero_case_tv, "field 'zeroCaseTv'", AppCompatTextView.class);
    target.myPlaylistTv = Utils.findRequiredViewAsType(source, R.id.my_playlist_tv, "field 'myPlaylistTv'", AppCompatTextView.class);
    target.playlistRv = Utils.findRequiredViewAsType(source, R.id.playlist_rv, "field 'playlistRv'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.extraFeatureLayout = Utils.findRequiredViewAsType(source, R.id.extra_feature_layout, "field 'extraFeatureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.try_premium_btn, "field 'tryPremiumBtn' and method 'onClickTryPremiumBtn'");
    target.tryPremiumBtn = Utils.castView(view, R.id.try_premium_btn, "field 'tryPremiumBtn'", AppCompatButton.class);
    tryPremiumBtnView = view;
    view.setOnClickListener(new TryPremiumClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.see_premium_btn, "field 'seePremiumBtn' and method 'onClickSeePremiumBtn'");
    target.seePremiumBtn = Utils.castView(view, R.id.see_premium_btn, "field 'seePremiumBtn'", AppCompatButton.class);
    seePremiumBtnView = view;
    view.setOnClickListener(new SeePremiumClickListener(this, target));
    target.premiumLayoutLL = Utils.findRequiredViewAsType(source, R.id.premium_layout_ll, "field 'premiumLayoutLL'", LinearLayout.class);
    // The back icon gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
    backIvView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    MyPlaylistFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLayout = null;
    target.historyLayoutDividerLine1 = null;
    target.downloadedVideosLayout = null;
    target.progressWheel = null;
    target.zeroCaseTv = null;
    target.myPlaylistTv = null;
    target.playlistRv = null;
    target.appBarLayout = null;
    target.extraFeatureLayout = null;
    target.tryPremiumBtn = null;
    target.seePremiumBtn = null;
    target.premiumLayoutLL = null;

    // Detaching the listeners drops the references each one holds to this binding and to the
    // fragment.
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
    downloadedVideosLayoutView.setOnClickListener(null);
    downloadedVideosLayoutView = null;
    tryPremiumBtnView.setOnClickListener(null);
    tryPremiumBtnView = null;
    seePremiumBtnView.setOnClickListener(null);
    seePremiumBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
