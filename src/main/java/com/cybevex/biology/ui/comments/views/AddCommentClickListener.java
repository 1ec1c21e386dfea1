package com.cybevex.biology.ui.comments.views;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the add-comment view to the fragment's onClickAddCommentTv.
 */
class AddCommentClickListener extends b_2 {
  final CommentsFragment_ViewBinding bindingRef;

  final CommentsFragment fragment;

  AddCommentClickListener(CommentsFragment_ViewBinding bindingRef, CommentsFragment fragment) {
    this.bindingRef = bindingRef;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClickAddCommentTv();
  }
}
