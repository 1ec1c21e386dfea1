/*
 * Turns a tap on a medical school suggestion into a selectSchool call on the form's presenter.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.view.View;
import android.widget.AdapterView;

class MedicalSchoolSelectListener implements AdapterView.OnItemClickListener {
    /**
     * The form whose presenter and medical school field the click reads.
     */
    final LoginSignUpFragment fragment;

    MedicalSchoolSelectListener(LoginSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The field already holds the picked medical school's name, so it is matched by name.
        fragment.getPresenter().selectSchool(fragment.selectMedicalSchoolActv.getText().toString());
    }
}
