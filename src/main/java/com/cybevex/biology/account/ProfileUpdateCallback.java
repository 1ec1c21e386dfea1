/*
 * Applies the server's answer to a profile update. A successful reply with a body has its picture,
 * name and school id copied into the presenter's userProfile. That profile is saved through
 * userRepository, then the view is told the user changed and the screen closes. On a network
 * failure, the throwable's text picks one of three messages. Both paths first stop the progress
 * indicator that ProfileUpdateTask showed, and both do nothing once the view has detached.
 */
package com.cybevex.biology.account;

import android.text.TextUtils;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.cybevex.biology.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<JsonObject> {

    final ProfileEditPresenter presenter;

    ProfileUpdateCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!presenter.isViewAttached())
            return;


        presenter.getView().hideProgress();
        JsonObject object = response.body();
        // If response.isSuccessful() fails or the body is null, only the progress indicator stops.
        if (response.isSuccessful() && object != null) {
            // The success text goes through showErrorRes, the same view call used for error
            // messages.
            presenter.getView().showErrorRes(R.string.profile_updated);
            // A field left out of the reply or returned as JsonNull is skipped. A blank value keeps the local one, and kept values
            // are trimmed.
            if (object.has("imageBase64String") && !(object.get("imageBase64String") instanceof JsonNull)) {
                if (!TextUtils.isEmpty(object.get("imageBase64String").getAsString())) {
                    presenter.userProfile.setProfilePicture(object.get("imageBase64String").getAsString().trim());
                }
            }
            if (object.has("fullName") && !(object.get("fullName") instanceof JsonNull)) {
                if (!TextUtils.isEmpty(object.get("fullName").getAsString())) {
                    presenter.userProfile.setFullName(object.get("fullName").getAsString().trim());
                }
            }

            // A returned school id of 0 leaves the stored school id unchanged.
            if (object.has("medicalSchoolId") && !(object.get("medicalSchoolId") instanceof JsonNull)) {
                if (!(object.get("medicalSchoolId").getAsLong() == 0)) {
                    presenter.userProfile.setMedicalSchoolId(object.get("medicalSchoolId").getAsLong());
                }
            }
            // The whole userProfile is saved, including any fields the reply did not change.
            presenter.userRepository.setUser(presenter.userProfile);

            presenter.getView().notifyUserUpdated();
            presenter.getView().closeScreen();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (!presenter.isViewAttached())
            return;

        presenter.getView().hideProgress();
        // Any failure other than a timeout or an unknown host shows something_went_wrong.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                presenter.getView().showErrorRes(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                presenter.getView().showErrorRes(R.string.please_check_your_internet_connection);
            } else {
                presenter.getView().showErrorRes(R.string.something_went_wrong);
            }
        }
    }
}
