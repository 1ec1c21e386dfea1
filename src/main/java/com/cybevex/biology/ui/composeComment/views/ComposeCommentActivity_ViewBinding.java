/*
 * Looks up every view ComposeCommentActivity uses by id in the constructor and attaches debounced
 * click listeners to the post and back views; unbind reverses all of it. The binding holds the
 * activity only until unbind, which can run at most once.
 */
package com.cybevex.biology.ui.composeComment.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ComposeCommentActivity_ViewBinding implements Unbinder {
  private ComposeCommentActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewPostTv;

  private View viewBackIv;

  public ComposeCommentActivity_ViewBinding(final ComposeCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails on a missing id or wrong view type, with the quoted field
    // description in the error.
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", AppCompatTextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.actorIv = Utils.findRequiredViewAsType(source, R.id.actor_iv, "field 'actorIv'", AppCompatImageView.class);
    target.actorNameTv = Utils.findRequiredViewAsType(source, R.id.actor_name_tv, "field 'actorNameTv'", AppCompatTextView.class);
    target.commentTimeLayout = Utils.findRequiredViewAsType(source, R.id.comment_time_layout, "field 'commentTimeLayout'", LinearLayout.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", AppCompatTextView.class);
    target.commentTextTv = Utils.findRequiredViewAsType(source, R.id.comment_text_tv, "field 'commentTextTv'", AppCompatTextView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", AppCompatEditText.class);
    // The post view is looked up once for both the postTv field and the click handler.
    view = Utils.findRequiredView(source, R.id.post_tv, "field 'postTv' and method 'onClickPostTv'");
    target.postTv = Utils.castView(view, R.id.post_tv, "field 'postTv'", AppCompatTextView.class);
    viewPostTv = view;
    view.setOnClickListener(new PostClickListener(this, target));
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // The back view has no field in the activity; it is only kept here for its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
    viewBackIv = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ComposeCommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitleTv = null;
    target.commentLayout = null;
    target.actorIv = null;
    target.actorNameTv = null;
    target.commentTimeLayout = null;
    target.commentTimeTv = null;
    target.commentTextTv = null;
    target.commentEt = null;
    target.postTv = null;
    target.progressWheel = null;

    // Removing the listeners drops their references to the activity and this binding.
    viewPostTv.setOnClickListener(null);
    viewPostTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
