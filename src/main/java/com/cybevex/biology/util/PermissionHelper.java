/*
 * Decides which of four callback paths a runtime permission check takes, from the system's
 * permission state plus a per-permission boolean stored in AppPreferences. The helper never
 * requests the permission itself; onPermissionRequested tells the caller to do so.
 */
package com.cybevex.biology.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cybevex.biology.prefs.AppPreferences;

public class PermissionHelper {

    /**
     * Runtime permissions exist from Android M on; below that, every permission counts as granted
     * here.
     */
    public static boolean isRuntimePermissionSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private static boolean isPermissionDenied(Context context, String permission) {
        return isRuntimePermissionSupported() &&
                (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The context must be an Activity, because the rationale check casts it. The checks run in
     * order: rationale first, then the stored flag, and only a cleared flag means permanent
     * denial.
     */
    public static void checkPermission(Context context, String permission,
                                       PermissionCallback permissionCallback) {
        if (PermissionHelper.isPermissionDenied(context, permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                permissionCallback.onShouldShowRationale();
            } else if (AppPreferences.getInstance(context).getBooleanPreference(permission)) {
                // First request: clear the flag so later denials count as permanent
                AppPreferences.getInstance(context).setBooleanPreference(permission, false);
                permissionCallback.onPermissionRequested();
            } else {
                permissionCallback.onPermissionPermanentlyDenied();
            }
        } else {
            permissionCallback.onPermissionGranted();
        }
    }

    public interface PermissionCallback {
        void onPermissionRequested();

        void onPermissionGranted();

        void onPermissionPermanentlyDenied();

        void onShouldShowRationale();
    }
}
