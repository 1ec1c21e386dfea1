/*
 * Forwards taps on the add-comment view of CommentsFragment to its onClickAddCommentTv, after
 * DebouncingOnClickListener has filtered out rapid repeated taps.
 */
package com.cybevex.biology.ui.comments.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentClickListener extends DebouncingOnClickListener {
  final CommentsFragment_ViewBinding bindingRef;

  final CommentsFragment fragment;

  AddCommentClickListener(CommentsFragment_ViewBinding bindingRef, CommentsFragment fragment) {
    this.bindingRef = bindingRef;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickAddCommentTv();
  }
}
