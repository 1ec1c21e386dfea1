/*
 * Backs the edit-profile screen. loadProfile() fills the view from the stored UserSession and sets
 * the edited name, school id and image from it. Each setter then compares the edits with the
 * stored profile to enable or disable saving. saveProfile() validates the edits, puts only a
 * changed name and school into updateParams, and hands off to ProfileUpdateTask. That task adds a
 * changed image and calls uploadProfile(). ProfileUpdateCallback then writes the reply into
 * userProfile and userRepository. userProfile, updateParams and imageBase64 are package-visible
 * because those two classes read and write them.
 */
package com.cybevex.biology.account;

import android.net.Uri;
import android.text.TextUtils;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.profile.views.EditProfileView;
import com.cybevex.biology.util.Validator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileEditPresenter extends BasePresenter<EditProfileView> {

    AppPreferences userRepository;

    UserSession userProfile;
    Map<String, String> updateParams;
    String imageBase64;
    private String fullName;
    private ApiService apiService;
    private long schoolId;
    private List<Category> schools;


    public ProfileEditPresenter(ApiService apiService, AppPreferences userRepository) {
        this.apiService = apiService;
        this.userRepository = userRepository;
        userProfile = userRepository.getUser();
    }

    /**
     * Saving stays off only while all three values match the stored profile. Image and name are
     * compared ignoring case, so a name of "ana" against a stored "Ana", with the same picture and
     * school, counts as unchanged.
     */
    private void refreshSaveState() {

        if (userProfile.getProfilePictureUrl().equalsIgnoreCase(imageBase64)
                && userProfile.getFullName().equalsIgnoreCase(fullName) && userProfile.getMedicalSchoolId() == schoolId) {

            getView().disableSaveButton();
        } else {
            getView().enableSaveButton();
        }
    }

    public void onChangePhoto() {
        getView().showChangePhotoDialog();
    }

    public void saveProfile() {

        // A new map is made on each save, so keys from an earlier attempt do not carry over.
        updateParams = new HashMap<>();
        if (!Validator.isValidName(fullName)) {
            getView().showErrorRes(R.string.valid_name);
            return;
        }


        if (!userProfile.getFullName().equalsIgnoreCase(fullName)) {
            updateParams.put("fullName", fullName);
        }

        // A school id of 0 means no school is chosen. selectSchoolByName() sets it for empty or
        // short input. Returning here discards any name already put in the map.
        if (schoolId == 0L) {
            getView().showErrorRes(R.string.valid_school);
            return;
        }

        if (userProfile.getMedicalSchoolId() != schoolId) {
            updateParams.put("medicalSchoolId", String.valueOf(schoolId));
        }

        new ProfileUpdateTask(this).execute();

    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
        refreshSaveState();
    }


    public void loadProfile() {


        getView().setupListeners();
        getView().showProfile(userProfile);
        // The school list is looked up with the profile's country id as a string key. The current
        // school's name is shown only if its id appears in that list.
        schools = userRepository.getSchoolList(String.valueOf(userProfile.getCountryId()));
        if (schools != null && schools.size() > 0) {


            for (Category category : schools) {
                if (category.getCategoryId() == userProfile.getMedicalSchoolId()) {
                    getView().showMedicalSchool(category.getName());
                    break;
                }

            }
            getView().showProfileItems(schools);
        }

        imageBase64 = userProfile.getProfilePictureUrl();
        fullName = userProfile.getFullName();
        schoolId = userProfile.getMedicalSchoolId();
        getView().disableSaveButton();
    }

    /**
     * A name of five characters or fewer, for example "abcd", sets schoolId to 0 and does not
     * refresh the save button. A longer name that matches no school, ignoring case, keeps the
     * previous id.
     */
    public void selectSchoolByName(String item) {

        if (!TextUtils.isEmpty(item) && item.length() > 5) {
            if (schools != null && schools.size() > 0) {
                for (Category category : schools) {
                    if (category.getName().equalsIgnoreCase(item)) {
                        schoolId = category.getCategoryId();
                        break;
                    }
                }
            }
            refreshSaveState();
        } else {
            schoolId = 0L;
        }

    }


    /**
     * uri is used only to display the photo. imageBase64 is the value that is compared and later
     * sent.
     */
    public void setProfileImage(Uri uri, String imageBase64) {
        getView().showPhoto(uri);
        this.imageBase64 = imageBase64;
        refreshSaveState();
    }

    /**
     * Called from ProfileUpdateTask's background thread. It only queues the request, and the reply
     * arrives in ProfileUpdateCallback.
     */
    void uploadProfile(Map<String, String> body) {
        apiService.updateUserProfile(body).enqueue(new ProfileUpdateCallback(this));
    }

}
