/*
 * Empties the current, new and confirm password fields of the fragment; setupListeners posts it so
 * it runs after the current message.
 */
package com.cybevex.biology.ui.profile.views;

class ClearPasswordFieldsTask implements Runnable {
	ClearPasswordFieldsTask(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	final ChangePasswordFragment fragment;

	@Override
	public void run() {
		fragment.currentPasswordEt.getText().clear();
		fragment.newPasswordEt.getText().clear();
		fragment.confirmNewPasswordEt.getText().clear();
	}
}
