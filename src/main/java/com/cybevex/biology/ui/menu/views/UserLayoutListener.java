/*
 * Click handler for the user layout that calls MenuFragment.onClickUserLayout;
 * DebouncingOnClickListener drops clicks that follow one another too quickly.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLayoutListener extends DebouncingOnClickListener {
	final MenuFragment_ViewBinding binding;
	final MenuFragment fragment;

	UserLayoutListener(MenuFragment_ViewBinding binding, MenuFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View view) {
		fragment.onClickUserLayout();
	}
}
