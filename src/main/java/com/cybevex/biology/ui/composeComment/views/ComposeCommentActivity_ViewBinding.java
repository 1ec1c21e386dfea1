package com.cybevex.biology.ui.composeComment.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Binds the compose screen's views and its post and back click handlers. unbind clears them and
 * may run only once.
 */
public class ComposeCommentActivity_ViewBinding implements Unbinder {
  private ComposeCommentActivity target;

  private View viewPostTv;

  private View viewBackIv;

  public ComposeCommentActivity_ViewBinding(final ComposeCommentActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitleTv = c_2.b(source, R.id.screen_title_tv, "field 'screenTitleTv'", AppCompatTextView.class);
    target.commentLayout = c_2.b(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.actorIv = c_2.b(source, R.id.actor_iv, "field 'actorIv'", AppCompatImageView.class);
    target.actorNameTv = c_2.b(source, R.id.actor_name_tv, "field 'actorNameTv'", AppCompatTextView.class);
    target.commentTimeLayout = c_2.b(source, R.id.comment_time_layout, "field 'commentTimeLayout'", LinearLayout.class);
    target.commentTimeTv = c_2.b(source, R.id.comment_time_tv, "field 'commentTimeTv'", AppCompatTextView.class);
    target.commentTextTv = c_2.b(source, R.id.comment_text_tv, "field 'commentTextTv'", AppCompatTextView.class);
    target.commentEt = c_2.b(source, R.id.comment_et, "field 'commentEt'", AppCompatEditText.class);
    // The post view is both a field and a click target, so it is looked up once and kept in
    // viewPostTv for unbind.
    view = c_2.a(source, R.id.post_tv, "field 'postTv' and method 'onClickPostTv'");
    target.postTv = c_2.a(view, R.id.post_tv, "field 'postTv'", AppCompatTextView.class);
    viewPostTv = view;
    view.setOnClickListener(new PostClickListener(this, target));
    target.progressWheel = c_2.b(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // The back view is bound only for its click and has no field, so viewBackIv holds it until
    // unbind.
    view = c_2.a(source, R.id.back_iv, "method 'onClickBackIv'");
    viewBackIv = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ComposeCommentActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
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

    // Clearing the listeners drops the views' references to the click handlers, which hold this
    // binding and the activity.
    viewPostTv.setOnClickListener(null);
    viewPostTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
