/*
 * Passes the picked school to the presenter when a dropdown item is chosen.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;
import android.widget.AdapterView;

class MedicalSchoolItemClickListener implements AdapterView.OnItemClickListener {
	MedicalSchoolItemClickListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	final EditProfileFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The school is named by the field's text, which the dropdown has already replaced with
		// the picked item.
		fragment.getPresenter().selectSchoolByName(
				fragment.selectMedicalSchoolActv.getText().toString());
	}
}
