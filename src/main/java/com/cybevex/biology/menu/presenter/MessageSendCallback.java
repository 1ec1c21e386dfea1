package com.cybevex.biology.menu.presenter;

import com.cybevex.biology.R;

import i.b_2;
import i.d_2;
import i.u;

class MessageSendCallback implements d_2<String> {

    private final FeedbackPresenter presenter;

    MessageSendCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        // Progress is hidden before the check below, so a reply that fails it clears the spinner
        // with no message.
        presenter.getView().hideProgress();

        String body = response.a();
        if (response.d() && body != null) {
            presenter.getView().showMessage(body);
            presenter.getView().showMessageSent();
            presenter.getView().showMessageSent();
        }
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().hideProgress();

        // The exception text picks the message: timeout, unresolved host, or the generic one.
        if (t.toString() != null) {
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
