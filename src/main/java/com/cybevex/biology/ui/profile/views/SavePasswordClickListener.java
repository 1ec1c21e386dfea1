/*
 * Forwards a debounced click on the save view to the fragment's onClickSavePassword, which asks
 * the presenter to change the password.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SavePasswordClickListener extends DebouncingOnClickListener {
	SavePasswordClickListener(ChangePasswordFragment_ViewBinding binding,
			ChangePasswordFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	final ChangePasswordFragment_ViewBinding binding;

	final ChangePasswordFragment fragment;

	@Override
	public void doClick(View v) {
		fragment.onClickSavePassword();
	}
}
