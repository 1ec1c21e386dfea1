/*
 * Drives the notification screen. It shows progress, requests the user's notifications, and leaves
 * it to NotificationCallback to fill the package-visible notifications list and update the view.
 * handleError maps network failures to connection messages, and a connectivity change either
 * reloads the list or hides it behind an error.
 */
package com.cybevex.biology.notification.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.ui.notification.views.NotificationListView;

import java.util.List;

public class NotificationPresenter extends BasePresenter<NotificationListView> {
    private ApiService apiService;
    /**
     * Shared with NotificationCallback, which creates it on the first non-empty reply and replaces
     * its contents on each later one.
     */
    List<NotificationItem> notifications;

    public NotificationPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNotifications() {
        getView().showProgress();
        apiService.getUserNotifications().enqueue(new NotificationCallback(this));
    }

    /**
     * Asks the view to set itself up again, then loads as usual.
     */
    public void refreshNotifications() {
        getView().initViews();
        loadNotifications();
    }


    void handleError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        getView().hideProgress();
        // The exception text is matched by class name: a timeout gives the poor-connection
        // message, an unknown host the check-connection message, and anything else its own
        // message. Every case is shown as retryable.
        if (throwable.toString() != null) {
            if (throwable.toString().contains("SocketTimeoutException")) {
                getView().showError(true, R.string.poor_internet_connection);
            } else if (throwable.toString().contains("UnknownHostException")) {
                getView().showError(true, R.string.please_check_your_internet_connection);
            } else {
                getView().showError(true, throwable.getMessage());
            }
        }
    }

    public void onConnectionChanged(boolean connected) {
        // Regaining the connection clears the error and reloads. Losing it hides the list rather
        // than keeping stale items on screen.
        if (connected) {
            getView().hideError();
            loadNotifications();
        } else {
            getView().hideNotifications();
            getView().showError(true, R.string.please_check_your_internet_connection);
        }
    }
}
