/*
 * Acts on PermissionHelper's verdict for reading storage: it requests the permission under code
 * 101 when a rationale is due or a request is needed, starts the photo flow when already granted,
 * and shows a toast when permanently denied.
 */
package com.cybevex.biology.ui.profile.views;

import android.widget.Toast;

import com.cybevex.biology.util.PermissionHelper;

class StoragePermissionHandler implements PermissionHelper.PermissionCallback {
	StoragePermissionHandler(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	final EditProfileFragment fragment;

	@Override
	public void onShouldShowRationale() {
		// The rationale case asks straight away, with no explanation shown first.
		fragment.requestPermissions(new String[] {
						android.Manifest.permission.READ_EXTERNAL_STORAGE },
				101);
	}

	@Override
	public void onPermissionGranted() {
		fragment.getPresenter().onChangePhoto();
	}

	@Override
	public void onPermissionRequested() {
		fragment.requestPermissions(new String[] {
						android.Manifest.permission.READ_EXTERNAL_STORAGE },
				101);
	}

	@Override
	public void onPermissionPermanentlyDenied() {
		Toast.makeText(fragment.getContext(), "Permission Disabled.", Toast.LENGTH_SHORT).show();
	}
}
