/*
 * Runs the debounced search for the presenter's current query, then removes any still-pending copy
 * of itself from the handler.
 */
package com.cybevex.biology.home.presenter;

class SearchRunnable implements Runnable {

    private final HomePresenter presenter;

    SearchRunnable(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.searchVideos(presenter.query);
        presenter.handler.removeCallbacks(presenter.searchRunnable);
    }
}
