package com.cybevex.biology.prefs;

import com.cybevex.biology.features.model.School;

import java.util.List;

/**
 * Subclassing fixes List<School> in the class signature, readable at runtime.
 */
class SchollListLoadType extends c.c.b.c.a_2<List<School>> {

    final AppPreferences prefs;

    SchollListLoadType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
