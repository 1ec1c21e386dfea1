/*
 * Delayed task posted by HomeActivity.scheduleRecreate. When it runs, it logs and restarts the
 * whole app through restartApp using the stored context, which exits the process.
 */
package com.cybevex.biology.ui.home.views;

import android.content.Context;
import android.util.Log;

class RecreateActivityRunnable implements Runnable {
    final HomeActivity activity;
    final Context context;

    RecreateActivityRunnable(HomeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("Recreation:"," Activity going to recreate.");
        HomeActivity.restartApp(context);
    }
}
