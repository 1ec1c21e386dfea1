/*
 * Contract the categories presenter drives: it shows or hides progress, the error and the list,
 * delivers and opens categories, and sets up views; showError takes either a String or a string
 * resource id.
 */
package com.cybevex.biology.ui.categories.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.categories.presenter.CategoriesPresenter;

import java.util.List;

public interface CategoriesView extends MvpView<CategoriesPresenter> {
    void showProgress();
    void hideProgress();
    void showError(boolean isMessageReadable, Object messageObj);
    void hideError();
    void showCategories(List<Category> categories);
    void hideList();
    void openCategory(Category category);
    void initViews();
}
