/*
 * Routes taps on the post view of ComposeCommentActivity to onClickPostTv, which submits the typed
 * text; DebouncingOnClickListener filters rapid repeated taps first.
 */
package com.cybevex.biology.ui.composeComment.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostClickListener extends DebouncingOnClickListener {
  final ComposeCommentActivity_ViewBinding bindingRef;

  final ComposeCommentActivity activity;

  PostClickListener(ComposeCommentActivity_ViewBinding bindingRef, ComposeCommentActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickPostTv();
  }
}
