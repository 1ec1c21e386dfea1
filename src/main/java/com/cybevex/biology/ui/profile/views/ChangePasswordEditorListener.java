/*
 * Submits the password change when the keyboard's done action fires on the confirm field.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChangePasswordEditorListener implements TextView.OnEditorActionListener {
	ChangePasswordEditorListener(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	final ChangePasswordFragment fragment;

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Done returns false, leaving the default done handling to run too; other actions return
		// true as handled.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.getPresenter().changePassword();
			return false;
		}
		return true;
	}
}
