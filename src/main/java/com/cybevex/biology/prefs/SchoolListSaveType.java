/*
 * Carries the same List<Category> type token as SchoolListLoadType, for Gson calls that need the
 * element type of the school list.
 */
package com.cybevex.biology.prefs;

import com.cybevex.biology.model.Category;

import java.util.List;

/**
 * Subclassing fixes List<Category> in the class signature, readable at runtime.
 */
class SchoolListSaveType extends com.google.gson.reflect.TypeToken<List<Category>> {

    final AppPreferences prefs;

    SchoolListSaveType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
