/*
 * Binds the views of CommentsFragment by id in its constructor and undoes that in unbind, which
 * can run at most once per binding.
 */
package com.cybevex.biology.ui.comments.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * Kept so unbind can detach the click listener from the add-comment view.
   */
  private View viewAddCommentTv;

  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // One lookup serves both the field and the click handler; a missing id fails here with this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.add_comment_tv, "field 'addCommentTv' and method 'onClickAddCommentTv'");
    target.addCommentTv = Utils.castView(view, R.id.add_comment_tv, "field 'addCommentTv'", AppCompatTextView.class);
    viewAddCommentTv = view;
    view.setOnClickListener(new AddCommentClickListener(this, target));
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.addCommentTv = null;
    target.commentsRv = null;

    viewAddCommentTv.setOnClickListener(null);
    viewAddCommentTv = null;
  }
}
