/*
 * View contract typed to ProfileEditPresenter. Its methods let a caller push profile data, photo,
 * item categories and medical school into the screen, switch progress and the save button on or
 * off, open the photo dialog, report a user update and close the screen.
 */
package com.cybevex.biology.ui.profile.views;

import android.net.Uri;

import com.cybevex.biology.account.ProfileEditPresenter;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;

import java.util.List;

public interface EditProfileView extends MvpView<ProfileEditPresenter> {
    void setupListeners();

    void showErrorRes(int errorRes);

    void showPhoto(Uri profilePhotoUri);

    void showProfileItems(List<Category> itemCategories);

    void hideProgress();

    void showProfile(UserSession userSessionData);

    void showMedicalSchool(String medicalSchool);

    void enableSaveButton();

    void showProgress();

    void closeScreen();

    void showChangePhotoDialog();

    void notifyUserUpdated();

    void disableSaveButton();
}
