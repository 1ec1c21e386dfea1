package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.Category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Caches categories under the current user's country id, the same key loadCategories reads;
 * presenter.user must already be set.
 */
class CategoriesCallback implements Callback<List<Category>> {

    private final HomePresenter presenter;

    CategoriesCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful() && response.body() != null) {
            presenter.repository.saveSchoolList(response.body(), String.valueOf(presenter.user.getCountryId()));
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
    }
}
