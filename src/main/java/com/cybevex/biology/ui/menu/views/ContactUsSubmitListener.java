/*
 * Click handler for the contact-us submit view that calls ContactUsFragment.onClickSubmitBtn;
 * DebouncingOnClickListener drops clicks that follow one another too quickly.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsSubmitListener extends DebouncingOnClickListener {
	final ContactUsFragment_ViewBinding binding;
	final ContactUsFragment fragment;

	ContactUsSubmitListener(ContactUsFragment_ViewBinding binding, ContactUsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View view) {
		fragment.onClickSubmitBtn();
	}
}
