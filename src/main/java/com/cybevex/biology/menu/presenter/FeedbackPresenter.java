/*
 * Validates and sends a contact message. The view supplies the name and text through setName and
 * setMessage before sendFeedback runs. A passing send appends the app info, shows progress and
 * posts the message, and MessageSendCallback hides the progress and reports the outcome. The
 * constructor's user is used only to prefill the name.
 */
package com.cybevex.biology.menu.presenter;

import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.menu.views.FeedbackView;
import com.cybevex.biology.util.Validator;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private UserSession user;
    private ApiService apiService;
    private String message;
    private String name;

    public FeedbackPresenter(ApiService apiService, UserSession user) {
        this.apiService = apiService;
        this.user = user;
    }

    /**
     * Checks run in order: connectivity, the name from setName, then the message; only the first
     * failure is shown. appInfo, not that name, is appended.
     */
    public void sendFeedback(final String appInfo) {
        if (!MyApplication.isOnline()) {
            getView().onConnectionStatus(R.string.no_connection, R.string.go_offline);
        } else if (!Validator.isValidName(name)) {
            getView().showErrorMessage(R.string.valid_name);
        } else if (TextUtils.isEmpty(message.trim())) {
            getView().showErrorMessage(R.string.please_enter_message);
        } else {
            // Five newlines separate the typed text from the app info in the sent message.
            message = message+"\n\n\n\n\n"+appInfo;
            getView().showProgress();
            apiService.sendContactUsMessage(message).enqueue(new MessageSendCallback(this));

        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prefills the name from the session given to the constructor and empties the message box in
     * the view.
     */
    public void showUserDetails() {
        getView().showName(user.getFullName());
        getView().clearMessage();
    }
}
