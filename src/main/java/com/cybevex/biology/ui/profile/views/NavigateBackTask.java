/*
 * Presses back on the fragment's activity when run; closeScreen posts it so navigation waits for
 * the current message.
 */
package com.cybevex.biology.ui.profile.views;

class NavigateBackTask implements Runnable {
	NavigateBackTask(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	final EditProfileFragment fragment;

	@Override
	public void run() {
		fragment.getActivity().onBackPressed();
	}
}
