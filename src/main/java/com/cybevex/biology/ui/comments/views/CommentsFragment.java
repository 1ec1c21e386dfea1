/*
 * Fragment for the comments screen whose three view fields are filled and cleared by
 * CommentsFragment_ViewBinding; a tap on addCommentTv reaches onClickAddCommentTv through
 * AddCommentClickListener.
 */
package com.cybevex.biology.ui.comments.views;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.pnikosis.materialishprogress.ProgressWheel;

public class CommentsFragment extends BaseSupportFragment<BasePresenter> implements CommentsView {

  ProgressWheel progressWheel;
  AppCompatTextView addCommentTv;
  RecyclerView commentsRv;

  @Override
  public BasePresenter createPresenter() {
    throw null;
  }

  public void onClickAddCommentTv() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
