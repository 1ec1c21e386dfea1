/*
 * Checks email, name and password text with regular expressions that must match the whole input.
 */
package com.cybevex.biology.util;

import java.util.regex.Pattern;

public final class Validator {

    public static boolean isValidEmail(CharSequence email) {
        return matchesPattern("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email);
    }

    public static boolean isValidName(CharSequence name) {
        return matchesPattern("^[\\p{L} .\'-]+$", name);
    }

    public static boolean isValidPassword(CharSequence password) {
        // Any six or more characters other than line breaks pass.
        return matchesPattern(".{6,}$", password);
    }

    public static boolean matchesPattern(String regex, CharSequence input) {
        // Null or empty input fails before any regex runs.
        return (input != null
                && input.length() > 0
                && Pattern.matches(regex, input));
    }
}
