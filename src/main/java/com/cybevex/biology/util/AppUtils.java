/*
 * Reads a country code from the telephony service, falling back to the default locale when neither
 * the SIM nor the network gives one.
 */
package com.cybevex.biology.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Device facts used at sign-up.
 */
public class AppUtils {

    /**
     * The device's country as an upper-case ISO code: the SIM's, else the network's, else the
     * locale's.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service leaves code null, which skips the network lookup and goes
        // straight to the locale.
        String code = manager != null ? manager.getSimCountryIso() : null;
        if (TextUtils.isEmpty(code) && manager != null) {
            code = manager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Upper-cases with a fixed locale so the result does not depend on the user's language;
        // for example "us" becomes "US".
        return code.toUpperCase(Locale.US);
    }
}
