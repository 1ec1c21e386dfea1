package com.cybevex.biology.prefs;

import com.cybevex.biology.features.model.Country;

import java.util.List;

/**
 * Subclassing fixes List<Country> in the class signature, readable at runtime.
 */
class CountryListSaveType extends c.c.b.c.a_2<List<Country>> {

    final AppPreferences prefs;

    CountryListSaveType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
