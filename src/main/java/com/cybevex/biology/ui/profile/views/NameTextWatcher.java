/*
 * Keeps the edit profile presenter's full name in step with the name field.
 */
package com.cybevex.biology.ui.profile.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the name field to the presenter.
 */
class NameTextWatcher implements TextWatcher {
	NameTextWatcher(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	final EditProfileFragment fragment;

	/**
	 * Receives the whole text after each edit, also when code sets the field.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		fragment.getPresenter().setFullName(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
