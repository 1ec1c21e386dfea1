/*
 * Routes taps on the back view of ComposeCommentActivity to onClickBackIv, which finishes the
 * activity; DebouncingOnClickListener filters rapid repeated taps first.
 */
package com.cybevex.biology.ui.composeComment.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ComposeCommentActivity_ViewBinding bindingRef;

  final ComposeCommentActivity activity;

  BackClickListener(ComposeCommentActivity_ViewBinding bindingRef, ComposeCommentActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBackIv();
  }
}
