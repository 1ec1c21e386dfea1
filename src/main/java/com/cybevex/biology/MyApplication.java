/*
 * Holds app-wide state in statics that depend on the single Application instance: the user's
 * chosen online mode, which setOnline stores and broadcasts locally, and connectivity checks that
 * read the system's active network. Ending a session goes through onSessionExpired, which moves to
 * the main thread, and then refresh, which clears the stored session and restarts the launch
 * activity. The statics that use instance work only after onCreate has stored it.
 */
package com.cybevex.biology;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cybevex.biology.prefs.AppPreferences;

/**
 * The application: the session's end (expiry or logout), the user's online/offline mode and the
 * device's connectivity.
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate. setOnline and activeNetwork read it, so they must not run before the
     * Application is created.
     */
    private static MyApplication instance;

    // The mode the user chose with Go offline / Go online; online until then.
    private static boolean onlineMode = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static boolean isOnlineMode() {
        return onlineMode;
    }

    /**
     * Returns the same chosen mode as isOnlineMode, not the device's state; isConnected reports
     * that.
     */
    public static boolean isOnline() {
        return onlineMode;
    }

    /**
     * Keeps the chosen mode and tells the lists, which listen for "network-state-intent".
     */
    public static void setOnline(boolean online) {
        onlineMode = online;
        Intent intent = new Intent("network-state-intent");
        intent.putExtra("network-state", online);
        LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);
    }

    public static boolean isConnected() {
        return isNetworkAvailable() && isInternetAvailable();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isInternetAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Called from the HTTP client's thread when the server refuses the token: the session is
     * cleared and the app goes back to its start.
     */
    public void onSessionExpired() {
        new Handler(Looper.getMainLooper()).post(this::refresh);
    }

    /**
     * Logs out: clears the session and opens the start screen in a new task.
     */
    public void refresh() {
        AppPreferences.getInstance(this).clearSession();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // NEW_TASK lets the Application context start an activity. CLEAR_TASK drops the existing
        // stack, so Back cannot return to screens of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
