/*
 * Binds a comment row holder's eight view fields from its inflated layout, and sets debounced
 * click listeners on the show-reply and reply texts that call the holder's matching methods. The
 * two clickable views are also kept in their own fields, so unbind() can remove their listeners
 * after it has nulled every field on the holder.
 */
package com.cybevex.biology.ui.comments.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;

public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter$CommentViewHolder target;

  private View showReplyView;

  private View replyView;

  public CommentsAdapter$CommentViewHolder_ViewBinding(final CommentsAdapter$CommentViewHolder target,
      View source) {
    this.target = target;

    target.actorIv = Utils.findRequiredViewAsType(source, R.id.actor_iv, "field 'actorIv'", AppCompatImageView.class);
    target.actorNameTv = Utils.findRequiredViewAsType(source, R.id.actor_name_tv, "field 'actorNameTv'", AppCompatTextView.class);
    target.commentTimeLayout = Utils.findRequiredViewAsType(source, R.id.comment_time_layout, "field 'commentTimeLayout'", LinearLayout.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", AppCompatTextView.class);
    target.commentTextTv = Utils.findRequiredViewAsType(source, R.id.comment_text_tv, "field 'commentTextTv'", AppCompatTextView.class);
    // Clickable views are found as plain Views and then cast, so a wrong type fails with the field
    // name and the raw reference can still be stored.
    View view = Utils.findRequiredView(source, R.id.show_reply_tv, "field 'showReplyTv' and method 'onClickShowReplyTv'");
    target.showReplyTv = Utils.castView(view, R.id.show_reply_tv, "field 'showReplyTv'", AppCompatTextView.class);
    showReplyView = view;
    view.setOnClickListener(new ShowReplyClickListener(this, target));
    // The same local is reused for the second clickable view; showReplyView already holds the
    // first.
    view = Utils.findRequiredView(source, R.id.reply_tv, "field 'replyTv' and method 'onClickReplyTv'");
    target.replyTv = Utils.castView(view, R.id.reply_tv, "field 'replyTv'", AppCompatTextView.class);
    replyView = view;
    view.setOnClickListener(new ReplyClickListener(this, target));
    target.replyRv = Utils.findRequiredViewAsType(source, R.id.reply_rv, "field 'replyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter$CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() hits the check above instead of
    // clearing everything twice.
    this.target = null;

    target.actorIv = null;
    target.actorNameTv = null;
    target.commentTimeLayout = null;
    target.commentTimeTv = null;
    target.commentTextTv = null;
    target.showReplyTv = null;
    target.replyTv = null;
    target.replyRv = null;

    // Listeners are removed last, through the kept views, because the holder's fields are already
    // null by now.
    showReplyView.setOnClickListener(null);
    showReplyView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
