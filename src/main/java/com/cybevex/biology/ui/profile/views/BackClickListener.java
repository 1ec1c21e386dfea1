/*
 * Forwards a click on the back view to the change-password fragment's back handler, through the
 * debouncing base class that drops rapid repeat clicks.
 */
package com.cybevex.biology.ui.profile.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
	BackClickListener(ChangePasswordFragment_ViewBinding binding, ChangePasswordFragment
			fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	final ChangePasswordFragment_ViewBinding binding;

	final ChangePasswordFragment fragment;

	@Override
	public void doClick(View v) {
		fragment.onClickBackIv();
	}
}
