package com.cybevex.biology.account;

import android.text.TextUtils;

import c.c.b.w;
import c.c.b.x;

import com.cybevex.biology.R;

import i.b_2;
import i.d_2;
import i.u;

/**
 * Merges the fields echoed by the server into the cached user and saves it.
 */
class ProfileUpdateCallback implements d_2<x> {

    final ProfileEditPresenter presenter;

    ProfileUpdateCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<x> call, u<x> response) {
        if (!presenter.isViewAttached())
            return;


        presenter.getView().hideProgress();
        x object = response.a();
        // If response.d() fails or the body is null, only the progress indicator stops.
        if (response.d() && object != null) {
            presenter.getView().showMessage(R.string.profile_updated);
            // A field returned as w is skipped. A blank value keeps the local one, and kept values
            // are trimmed.
            if (!(object.a("imageBase64String") instanceof w)) {
                if (!TextUtils.isEmpty(object.a("imageBase64String").i())) {
                    presenter.userProfile.setProfilePicture(object.a("imageBase64String").i().trim());
                }
            }
            if (!(object.a("fullName") instanceof w)) {
                if (!TextUtils.isEmpty(object.a("fullName").i())) {
                    presenter.userProfile.setFullName(object.a("fullName").i().trim());
                }
            }

            if (!(object.a("medicalSchoolId") instanceof w)) {
                // A zero id is ignored, matching saveProfile's rule that 0 means no school.
                if (!(object.a("medicalSchoolId").h() == 0)) {
                    presenter.userProfile.setMedicalSchoolId(object.a("medicalSchoolId").h());
                }
            }
            // The user is saved once, after all three fields are merged.
            presenter.userRepository.setUser(presenter.userProfile);

            presenter.getView().showSaveProgress();
            presenter.getView().showLoading();
        }
    }

    @Override
    public void a(b_2<x> call, Throwable t) {
        if (!presenter.isViewAttached())
            return;

        presenter.getView().hideProgress();
        // Unlike the password flow, any other failure gets a generic message.
        if (t.toString() != null) {
            if (t.toString().contains("SocketTimeoutException")) {
                presenter.getView().showMessage(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                presenter.getView().showMessage(R.string.please_check_your_internet_connection);
            } else {
                presenter.getView().showMessage(R.string.something_went_wrong);
            }
        }
    }
}
