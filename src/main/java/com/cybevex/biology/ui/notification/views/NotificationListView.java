/*
 * Contract the notification presenter uses to drive the notification screen: progress, error and
 * list visibility, and the one-time view setup.
 */
package com.cybevex.biology.ui.notification.views;

import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.notification.model.NotificationItem;
import com.cybevex.biology.notification.presenter.NotificationPresenter;

import java.util.List;

public interface NotificationListView extends MvpView<NotificationPresenter> {
    void hideProgress();
    void hideError();
    void showNotifications(List<NotificationItem> notifications);
    void hideNotifications();
    /**
     * messageOrId is either a String or an int string resource id; with showMessage false the
     * screen shows a generic message instead.
     */
    void showError(boolean showMessage, Object messageOrId);

    void showProgress();

    void initViews();
}
