/*
 * Reads the app's label, version code and version name from the package manager for the running
 * package, and joins them into a three-line summary. Each getter looks up the package separately
 * and returns a fallback instead of throwing when the lookup fails. The label also names the
 * directory that VideoFiles uses for downloaded videos.
 */
package com.cybevex.biology.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfo {

    /**
     * Returns null when the package lookup fails.
     */
    public static String getAppName(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        String appName = null;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info != null) {
                appName = info.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Returns -1 when the lookup fails; otherwise returns the integer versionCode field of
     * PackageInfo.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        String packageName = context.getApplicationContext().getPackageName();
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(
                    packageName, 0);
            if (info != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns null when the lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        String packageName = context.getApplicationContext().getPackageName();
        try {
            PackageInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Calls all three getters, so a failed lookup shows up as "null" or -1; for example, three
     * lines reading App name : Demo, App Version Name : 1.2 and App Version Code : 7.
     */
    public static String getAppInfo(Context context) {
        String output = "App name : " + getAppName(context);
        int versionCode = getVersionCode(context);
        String versionName = getVersionName(context);
        output += "\n";
        output += "App Version Name : " + versionName;
        output += "\n";
        output += "App Version Code : " + versionCode;
        return output;
    }
    public static String getLocaleCode(String language) {
        // English is returned whatever language is passed
        return "en";
    }
}
