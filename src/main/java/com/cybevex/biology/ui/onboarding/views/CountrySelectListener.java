/*
 * Handles a pick from the country drop-down by passing the field's current text, not the picked
 * item, to the presenter's selectCountry.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectListener implements AdapterView.OnItemClickListener {
    final LoginSignUpFragment fragment;

    CountrySelectListener(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position and id are ignored, so the order of the drop-down list plays no part.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field already holds the picked country's name, so it is matched by name.
        fragment.getPresenter().selectCountry(fragment.selectCountryActv.getText().toString());
    }
}
