/*
 * Gives Gson the full List<Category> type, so the school list is read back as Category objects
 * rather than generic maps.
 */
package com.cybevex.biology.prefs;

import com.cybevex.biology.model.Category;

import java.util.List;

/**
 * Subclassing fixes List<Category> in the class signature, readable at runtime.
 */
class SchoolListLoadType extends com.google.gson.reflect.TypeToken<List<Category>> {

    final AppPreferences prefs;

    SchoolListLoadType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
