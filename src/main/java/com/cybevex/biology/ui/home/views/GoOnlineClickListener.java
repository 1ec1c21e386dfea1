/*
 * Snackbar action handler that dismisses the activity's current connection snackbar and then calls
 * goOnline on the activity's presenter.
 */
package com.cybevex.biology.ui.home.views;

import android.view.View;

class GoOnlineClickListener implements View.OnClickListener {
    final HomeActivity activity;

    GoOnlineClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.snackbar.dismiss();
        activity.getPresenter().goOnline();
    }
}
