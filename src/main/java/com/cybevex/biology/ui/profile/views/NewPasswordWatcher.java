/*
 * Mirrors the new password field into the change password presenter on every edit.
 */
package com.cybevex.biology.ui.profile.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the new password field to the presenter.
 */
class NewPasswordWatcher implements TextWatcher {
	NewPasswordWatcher(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	final ChangePasswordFragment fragment;

	/**
	 * Passes the full text, not the edit, so each call carries everything the field holds.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		fragment.getPresenter().setNewPassword(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
