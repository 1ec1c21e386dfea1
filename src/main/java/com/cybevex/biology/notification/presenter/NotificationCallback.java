/*
 * Receives the notification list requested by NotificationPresenter and applies it to the
 * presenter's shared list and its view. A non-success status or an empty body shows a
 * non-retryable error with the HTTP message. A network failure goes to the presenter's
 * handleError.
 */
package com.cybevex.biology.notification.presenter;

import com.cybevex.biology.notification.model.NotificationItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCallback implements Callback<List<NotificationItem>> {
    final NotificationPresenter presenter;

    NotificationCallback(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<NotificationItem>> call, Response<List<NotificationItem>> response) {
        // The reply can arrive after the view has detached, so the view is not touched then.
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        if (!response.isSuccessful() || response.body() == null) {
            presenter.getView().showError(false, response.message());
        } else {
            List<NotificationItem> items = response.body();
            // An empty list only hides progress; the earlier items and the view stay as they were.
            if (items != null && items.size() != 0) {
                if (presenter.notifications == null) {
                    presenter.notifications = new ArrayList<>();
                }
                // Each successful load replaces the items, so a reload does not repeat them.
                presenter.notifications.clear();
                presenter.notifications.addAll(items);
                presenter.getView().showNotifications(presenter.notifications);
            }
        }
    }

    @Override
    public void onFailure(Call<List<NotificationItem>> call, Throwable t) {
        presenter.handleError(t);
    }
}
