/*
 * Adapts a Retrofit callback for the comment submission calls by handing the response or the
 * failure straight to the presenter's handleResponse or handleError, which do all the view checks
 * and updates.
 */
package com.cybevex.biology.composecomment.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ComposeCommentCallback implements Callback<Object> {

  final ComposeCommentPresenter presenter;

  ComposeCommentCallback(ComposeCommentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<Object> call, Response<Object> response) {
    presenter.handleResponse(response);
  }

  @Override
  public void onFailure(Call<Object> call, Throwable t) {
    presenter.handleError(t);
  }
}
