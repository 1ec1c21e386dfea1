/*
 * When run, asks the menu presenter's current view, read at that moment, to restart so the new
 * night mode takes effect.
 */
package com.cybevex.biology.menu.presenter;

/**
 * Posted 250 ms after onNightModeChanged; does nothing if the view has detached by then.
 */
class NightModeRestartRunnable implements Runnable {

    private final MenuPresenter presenter;

    NightModeRestartRunnable(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.getView() != null) {
            presenter.getView().restartForNightMode();
        }
    }
}
