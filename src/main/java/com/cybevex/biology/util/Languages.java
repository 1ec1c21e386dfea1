/*
 * Holds three language display names as one shared constant array.
 */
package com.cybevex.biology.util;

public class Languages {

    public static final String[] LANGUAGES = {
            "English", "Chinese", "Spanish"
    };

}
