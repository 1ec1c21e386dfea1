package com.cybevex.biology.composecomment.presenter;

import i.b_2;
import i.d_2;
import i.u;

/**
 * Forwards both outcomes to the presenter, which checks view attachment itself.
 */
class ComposeCommentCallback implements d_2<Object> {

  final ComposeCommentPresenter presenter;

  ComposeCommentCallback(ComposeCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void a(b_2<Object> call, u<Object> response) {
    presenter.handleResponse(response);
  }

  @Override
  public void a(b_2<Object> call, Throwable t) {
    presenter.handleError(t);
  }
}
