/*
 * Runs after every edit of the comment field and writes straight to the activity's postTv. Post's
 * state therefore always follows the latest text, with no separate validation step.
 */
package com.cybevex.biology.ui.composeComment.views;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.cybevex.biology.R;

/**
 * Keeps Post enabled only while the comment holds some text other than spaces, tinting it primary
 * when enabled and grey otherwise.
 */
class CommentTextWatcher implements TextWatcher {
  final ComposeCommentActivity activity;

  CommentTextWatcher(ComposeCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // trim removes spaces, tabs and newlines at both ends. For example, "  \n" disables Post,
    // while " a " enables it.
    if (s.toString().trim().length() > 0) {
      activity.postTv.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
      activity.postTv.setEnabled(true);
    } else {
      activity.postTv.setTextColor(ContextCompat.getColor(activity, R.color.grey_50));
      activity.postTv.setEnabled(false);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
