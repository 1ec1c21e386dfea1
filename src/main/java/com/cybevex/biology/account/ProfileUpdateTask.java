/*
 * Runs the last step of a profile save off the main thread. onPreExecute shows progress.
 * doInBackground then adds the new image to the presenter's updateParams if it differs from the
 * stored picture, ignoring case, and passes the map to uploadProfile(). saveProfile() must build
 * updateParams first.
 */
package com.cybevex.biology.account;

import android.os.AsyncTask;
import android.text.TextUtils;

class ProfileUpdateTask extends AsyncTask<Void, Void, Void> {

    final ProfileEditPresenter presenter;

    ProfileUpdateTask(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // only send the image when it differs from the stored one
        if (!TextUtils.isEmpty(presenter.imageBase64)) {
            if (!presenter.userProfile.getProfilePictureUrl().equalsIgnoreCase(presenter.imageBase64)) {
                presenter.updateParams.put("imageBase64String", presenter.imageBase64);
            }
        }
        presenter.uploadProfile(presenter.updateParams);

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        presenter.getView().showProgress();
    }
}
