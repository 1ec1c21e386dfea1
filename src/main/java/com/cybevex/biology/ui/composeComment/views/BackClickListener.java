package com.cybevex.biology.ui.composeComment.views;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the back view to onClickBackIv, which finishes the activity.
 */
class BackClickListener extends b_2 {
  final ComposeCommentActivity_ViewBinding bindingRef;

  final ComposeCommentActivity activity;

  BackClickListener(ComposeCommentActivity_ViewBinding bindingRef, ComposeCommentActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClickBackIv();
  }
}
