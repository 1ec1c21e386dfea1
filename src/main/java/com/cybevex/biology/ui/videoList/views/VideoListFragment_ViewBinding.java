/*
 * ButterKnife view binding for VideoListFragment: the constructor looks up each required view in
 * the inflated layout, assigns it to the matching fragment field, and attaches a BackClickListener
 * to the back view. unbind reverses this by clearing the fields and the listener, and it can
 * succeed only once.
 */
package com.cybevex.biology.ui.videoList.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  private View backIvView;

  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.screenTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", AppCompatTextView.class);
    target.progressWheel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.errorCaseView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.zeroCaseTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zero_case_tv, "field 'zeroCaseTv'", AppCompatTextView.class);
    target.videosVerticalRv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.videos_vertical_rv, "field 'videosVerticalRv'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
    // Kept so that unbind can detach the click listener later.
    backIvView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.screenTitleTv = null;
    target.progressWheel = null;
    target.errorCaseView = null;
    target.zeroCaseTv = null;
    target.videosVerticalRv = null;

    // Removing the listener drops the click path from the back view through BackClickListener to
    // the fragment.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
