/*
 * Receives the server's country list for AuthPresenter and shows it through showCountries, which
 * also preselects a country. It then caches the list in preferences so later forms skip the
 * request. Failures go to the presenter's handleError.
 */
package com.cybevex.biology.onboarding.presenter;

import com.cybevex.biology.model.Subject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CountryListCallback implements Callback<List<Subject>> {
    final AuthPresenter presenter;

    CountryListCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Subject>> call, Response<List<Subject>> response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideProgress();
        // An unsuccessful reply or an empty body only hides progress, and nothing is cached.
        if (response.isSuccessful() && response.body() != null) {
            List<Subject> subjects = response.body();
            presenter.showCountries(subjects);
            presenter.preferences.setCountryList(subjects);
        }
    }

    @Override
    public void onFailure(Call<List<Subject>> call, Throwable t) {
        presenter.handleError(t);

    }
}
