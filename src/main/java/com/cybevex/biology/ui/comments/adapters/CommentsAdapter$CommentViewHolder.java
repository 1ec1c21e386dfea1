/*
 * View holder for one comment row, with fields for the actor's image and name, the time, the text,
 * two reply links and a nested reply list.
 */
package com.cybevex.biology.ui.comments.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class CommentsAdapter$CommentViewHolder extends RecyclerView.ViewHolder {
  AppCompatImageView actorIv;
  AppCompatTextView actorNameTv;
  LinearLayout commentTimeLayout;
  AppCompatTextView commentTimeTv;
  AppCompatTextView commentTextTv;
  AppCompatTextView showReplyTv;
  AppCompatTextView replyTv;
  RecyclerView replyRv;

  public void onClickReplyTv() {
    throw null;
  }

  public void onClickShowReplyTv() {
    throw null;
  }

  /**
   * Only stores itemView; every field stays null until the ViewBinding constructor assigns it.
   */
  protected CommentsAdapter$CommentViewHolder(View itemView) {
    super(itemView);
  }
}
