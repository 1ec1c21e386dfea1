package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.Category;

import i.b_2;
import i.d_2;
import i.u;

import java.util.List;

/**
 * Caches categories under the current user's country id, the same key loadSubscriptions reads;
 * presenter.user must already be set.
 */
class CategoriesCallback implements d_2<List<Category>> {

    private final HomePresenter presenter;

    CategoriesCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<List<Category>> call, u<List<Category>> response) {
        if (response.d() && response.a() != null) {
            presenter.repository.saveSchollList(response.a(), String.valueOf(presenter.user.getCountryId()));
        }
    }

    @Override
    public void a(b_2<List<Category>> call, Throwable t) {
    }
}
