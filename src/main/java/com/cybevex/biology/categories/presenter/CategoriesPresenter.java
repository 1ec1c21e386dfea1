package com.cybevex.biology.categories.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.categories.views.CategoriesView;

import java.util.List;

/**
 * Presenter for showing Category list
 */
public class CategoriesPresenter extends BasePresenter<CategoriesView> {

  /**
   * Set only by CategoriesCallback; null until the first successful load.
   */
  List<Category> categories;

  private ApiService apiService;
  private AppPreferences dataSource;

  public CategoriesPresenter(ApiService apiService, AppPreferences dataSource) {
    this.apiService = apiService;
    this.dataSource = dataSource;
  }

  /**
   * triggers the get categories api service
   */
  private void loadCategories() {
    getView().showProgress();
    // Each call starts a new request with its own callback.
    apiService.getCategories(dataSource.getLanguageCode()).enqueue(new CategoriesCallback(this));
  }

  /**
   * Refreshes the content of category list
   */
  public void refresh() {
    getView().initViews();
    loadCategories();
  }

  /**
   * If the api call fails, this method can be called for retry
   */
  public void retry() {
    loadCategories();
  }

  /**
   * Opens the category at the given position
   *
   * @param position index in the loaded category list
   */
  public void onCategoryClick(int position) {
    // Position must index the last loaded list; before any load, categories is null.
    getView().openCategory(categories.get(position));
  }

  /**
   * Handles a change of the connectivity state
   *
   * @param connected connectivity state
   */
  public void onConnectivityChanged(boolean connected) {
    if (connected) {
      getView().hideError();
      // On reconnect the error is cleared and data reloads without resetting the views, unlike
      // refresh.
      retry();
    } else {
      getView().hideList();
      getView().showError(true, R.string.please_check_your_internet_connection);
    }
  }
}
