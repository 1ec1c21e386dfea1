/*
 * Receives the result of the category list request started by CategoriesPresenter. On success it
 * stores the list in the presenter's categories field, which onCategoryClick later indexes by
 * position, and shows it. Any other outcome hides the progress indicator and shows an error.
 */
package com.cybevex.biology.categories.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.categories.model.Category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class CategoriesCallback implements Callback<List<Category>> {

  final CategoriesPresenter presenter;

  CategoriesCallback(CategoriesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
    // When the view is gone, the result is dropped without being stored, so categories keeps its
    // previous value.
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideProgress();
    // A successful status with a null body still counts as an error and shows the HTTP status
    // message.
    if (response.isSuccessful() && response.body() != null) {
      presenter.categories = response.body();
      presenter.getView().showCategories(presenter.categories);
    } else {
      presenter.getView().showError(false, response.message());
    }
  }

  @Override
  public void onFailure(Call<List<Category>> call, Throwable t) {
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideProgress();
    if (t.toString() != null) {
      // The exception is matched by its class name in the toString text, for example
      // "java.net.SocketTimeoutException: timeout" selects the poor-connection message; any other
      // failure selects the generic message.
      if (t.toString().contains("SocketTimeoutException")) {
        presenter.getView().showError(true, R.string.poor_internet_connection);
      } else if (t.toString().contains("UnknownHostException")) {
        presenter.getView()
                .showError(true, R.string.please_check_your_internet_connection);
      } else {
        presenter.getView().showError(true, R.string.something_went_wrong);
      }
    }
  }
}
