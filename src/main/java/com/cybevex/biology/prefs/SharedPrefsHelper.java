/*
 * Wraps one private SharedPreferences file in a process-wide singleton. initialize must run before
 * getInstance, and AppPreferences does this in its constructor. Writes use apply, so they reach
 * memory at once and the disk later.
 */
package com.cybevex.biology.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    private static SharedPrefsHelper instance;
    private SharedPreferences preferences;

    /**
     * Not synchronized; it throws IllegalStateException until initialize has created the instance.
     */
    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPrefsHelper is not initialized, call initialize(applicationContext) " +
                    "static method first");
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        // Later calls do nothing, so the first context decides which file is opened.
        if (instance == null) {
            instance = new SharedPrefsHelper(context);
        }
    }

    private SharedPrefsHelper(Context context) {
        this.preferences = context.getSharedPreferences("com.example.biology", Context.MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once, so a read right after sees the value; a disk
        // write failure is not reported.
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key yields null, which the AppPreferences getters pass on.
        return getString(key, null);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }
}
