/*
 * Turns search text events into presenter calls: a non-empty submit asks for full results, and
 * each non-empty text change schedules a search.
 */
package com.cybevex.biology.ui.home.views;

import android.text.TextUtils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Empty submits are ignored. Clearing the text calls searchView.dismissSuggestions() instead of
 * scheduling a search.
 */
class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    final HomeFragment fragment;

    SearchQueryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!TextUtils.isEmpty(query)) {
            fragment.getPresenter().showSearchResults(query);
        }
        // Returning false tells MaterialSearchView the event was not consumed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            // Called on every change. Example: typing "cel" calls scheduleSearch three times, with
            // "c", "ce" and "cel".
            fragment.getPresenter().scheduleSearch(newText);
        } else {
            fragment.searchView.dismissSuggestions();
        }
        return false;
    }
}
