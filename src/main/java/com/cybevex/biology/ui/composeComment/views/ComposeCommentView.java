/*
 * Operations the compose-comment screen offers to its ComposeCommentPresenter: set the title, show
 * or hide the parent comment and progress, watch typing, show toasts and finish with a result.
 */
package com.cybevex.biology.ui.composeComment.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.comments.model.Comment;
import com.cybevex.biology.composecomment.presenter.ComposeCommentPresenter;

public interface ComposeCommentView extends MvpView<ComposeCommentPresenter> {

  void setupCommentWatcher();

  void setScreenTitle(int screenTitleResId);

  void hideCommentLayout();

  void showProgress();

  void hideProgress();

  void showComment(Comment comment);

  void showToast(int msgResId);

  void finishWithResult();
}
