/*
 * Click handler for the contact-us back view that calls ContactUsFragment.onClickBackIv;
 * DebouncingOnClickListener drops clicks that follow one another too quickly.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsBackListener extends DebouncingOnClickListener {
	final ContactUsFragment_ViewBinding binding;
	final ContactUsFragment fragment;

	ContactUsBackListener(ContactUsFragment_ViewBinding binding, ContactUsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View view) {
		fragment.onClickBackIv();
	}
}
