/*
 * Reports the result of sending a feedback message to the FeedbackPresenter's view. Both paths
 * return early when the view is detached; otherwise they hide the progress shown by sendFeedback.
 * A successful body is shown as the server's message, followed by the sent confirmation.
 */
package com.cybevex.biology.menu.presenter;

import com.cybevex.biology.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MessageSendCallback implements Callback<String> {

    private final FeedbackPresenter presenter;

    MessageSendCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        String body = response.body();
        // An unsuccessful response or a null body only hides progress; no error is shown.
        if (response.isSuccessful() && body != null) {
            presenter.getView().showMessage(body);
            presenter.getView().showMessageSent();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        if (t.toString() != null) {
            // The throwable's text picks the error: a timeout gives the poor-connection message,
            // an unknown host the check-connection message, and anything else the generic one.
            if (t.toString().contains("SocketTimeoutException")) {
                presenter.getView().showErrorMessage(R.string.poor_internet_connection);
            } else if (t.toString().contains("UnknownHostException")) {
                presenter.getView().showErrorMessage(R.string.please_check_your_internet_connection);
            } else {
                presenter.getView().showErrorMessage(R.string.something_went_wrong);
            }
        }
    }
}
