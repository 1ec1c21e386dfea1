/*
 * Debounced click handler for a comment row's reply text; the binding puts it on that view, and
 * each accepted click calls the holder's onClickReplyTv().
 */
package com.cybevex.biology.ui.comments.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyClickListener extends DebouncingOnClickListener {
  final CommentsAdapter$CommentViewHolder holder;

  final CommentsAdapter$CommentViewHolder_ViewBinding binding;

  ReplyClickListener(CommentsAdapter$CommentViewHolder_ViewBinding binding,
      CommentsAdapter$CommentViewHolder target) {
    this.binding = binding;
    this.holder = target;
  }

  @Override
  public void doClick(View view) {
    holder.onClickReplyTv();
  }
}
