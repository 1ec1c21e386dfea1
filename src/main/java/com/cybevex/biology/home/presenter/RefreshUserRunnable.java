/*
 * Delays a user reload; when HomePresenter.onRefreshStarted posts it, it calls refreshUser on that
 * presenter.
 */
package com.cybevex.biology.home.presenter;

class RefreshUserRunnable implements Runnable {

    private final HomePresenter presenter;

    RefreshUserRunnable(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.refreshUser();
    }
}
