/*
 * Mirrors the current password field into the change password presenter on every edit.
 */
package com.cybevex.biology.ui.profile.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the current password field to the presenter.
 */
class CurrentPasswordWatcher implements TextWatcher {
	CurrentPasswordWatcher(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	final ChangePasswordFragment fragment;

	/**
	 * The whole text is sent, not the changed span, so each call carries everything the field
	 * shows.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		fragment.getPresenter().setCurrentPassword(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
