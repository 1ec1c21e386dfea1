/*
 * Checks the three password fields on the change-password screen and, if they pass, sends them to
 * the server, with ChangePasswordCallback handling the reply. The setters only store text.
 * changePassword() must run after them, and it stops at the first failed check and shows that
 * check's message. start() asks the view to wire its listeners.
 */
package com.cybevex.biology.account;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.profile.views.ChangePasswordView;
import com.cybevex.biology.util.Validator;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private String currentPassword, newPassword;
    private String confirmPassword;
    private ApiService api;

    public ChangePasswordPresenter(ApiService apiService) {
        this.api = apiService;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * The checks run in this order: current is not blank, new is not blank, new differs from
     * current, confirm is not blank, confirm equals new, then the Validator rule. Blank checks
     * trim, but the comparisons use exact, untrimmed text. For example, current "abc" and new
     * "abc" stop at same_password_error before confirm is read.
     */
    public void changePassword() {

        if (currentPassword == null || currentPassword.trim().isEmpty()) {
            getView().showMessage(R.string.current_password_error);
            return;
        }

        if (newPassword == null || newPassword.trim().isEmpty()) {
            getView().showMessage(R.string.new_password_error);
            return;
        }

        if (newPassword.equals(currentPassword)) {
            getView().showMessage(R.string.same_password_error);
            return;
        }

        if (confirmPassword == null || confirmPassword.trim().isEmpty()) {
            getView().showMessage(R.string.confirm_new_password_error);
            return;
        }

        if (!confirmPassword.equals(newPassword)) {
            getView().showMessage(R.string.match_password_error);
            return;
        }


        if (!Validator.isValidPassword(newPassword)) {
            getView().showMessage(R.string.valid_password);
            return;
        }


        // The values are sent untrimmed under these three keys. Progress is shown before the
        // request is queued, and the callback hides it.
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", currentPassword);
        map.put("newPassword", newPassword);
        map.put("confirmPassword", confirmPassword);
        getView().showProgress();
        api.changePassword(map).enqueue(new ChangePasswordCallback(this));
    }

    public void start() {
        getView().setupListeners();
    }
}
