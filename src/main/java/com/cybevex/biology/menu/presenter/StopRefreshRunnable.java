package com.cybevex.biology.menu.presenter;

/**
 * Posted 250 ms after onRefresh; does nothing if the view has detached by then.
 */
class StopRefreshRunnable implements Runnable {

    private final MenuPresenter presenter;

    StopRefreshRunnable(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.getView() != null) {
            presenter.getView().showPremiumBanner();
        }
    }
}
