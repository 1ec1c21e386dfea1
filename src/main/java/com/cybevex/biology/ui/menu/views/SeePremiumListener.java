/*
 * Click handler that calls MenuFragment.onClickSeePremiumBtn; DebouncingOnClickListener drops
 * clicks that follow one another too quickly.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeePremiumListener extends DebouncingOnClickListener {
	final MenuFragment_ViewBinding binding;
	final MenuFragment fragment;

	SeePremiumListener(MenuFragment_ViewBinding binding, MenuFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View view) {
		fragment.onClickSeePremiumBtn();
	}
}
