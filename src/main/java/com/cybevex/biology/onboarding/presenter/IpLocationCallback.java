/*
 * Applies an IP geolocation reply to AuthPresenter. It shows the reported country name and stores
 * the country code on the presenter. A failed lookup only hides progress and leaves the country
 * for the user to choose.
 */
package com.cybevex.biology.onboarding.presenter;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IpLocationCallback implements Callback<JsonObject> {
    final AuthPresenter presenter;

    IpLocationCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideProgress();
        if (response.isSuccessful() && response.body() != null) {
            // The name is shown but countryId is not set here; that happens only when
            // selectCountry matches a name.
            String countryName = response.body().get("country").getAsString();
            presenter.countryCode = response.body().get("countryCode").getAsString();
            presenter.getView().showCountry(countryName);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();
    }
}
