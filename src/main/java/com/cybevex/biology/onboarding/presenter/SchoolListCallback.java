/*
 * Receives the schools for the presenter's current countryId. It stores them as the presenter's
 * list, shows them, and caches them under that id. Failures go to handleError.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SchoolListCallback implements Callback<List<Category>> {
    final AuthPresenter presenter;

    SchoolListCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();
        if (response.isSuccessful() && response.body() != null) {
            presenter.schools = response.body();
            presenter.getView().showMedicalSchools(presenter.schools);
            // The key is the one selectCountry reads, so the next choice of this country is served
            // from the cache.
            presenter.preferences.saveSchoolList(presenter.schools, String.valueOf(presenter.countryId));
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        presenter.handleError(t);
    }
}
