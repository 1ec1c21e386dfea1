package com.cybevex.biology.prefs;

import com.cybevex.biology.model.Subject;

import java.util.List;

/**
 * Subclassing fixes List<Subject> in the class signature, readable at runtime.
 */
class CountryListSaveType extends com.google.gson.reflect.TypeToken<List<Subject>> {

    final AppPreferences prefs;

    CountryListSaveType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
