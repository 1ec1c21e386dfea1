/*
 * Click handler for the rankings back icon that calls UserRankingsFragment.onClickBackIv;
 * DebouncingOnClickListener drops clicks that follow one another too quickly.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRankingsBackListener extends DebouncingOnClickListener {
	final UserRankingsFragment_ViewBinding binding;
	final UserRankingsFragment fragment;

	UserRankingsBackListener(UserRankingsFragment_ViewBinding binding,
			UserRankingsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override public void doClick(View view) {
		fragment.onClickBackIv();
	}
}
