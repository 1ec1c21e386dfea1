/*
 * Profile editing screen: it loads the user's profile through the presenter, shows the
 * circle-cropped photo, name and a medical-school autocomplete, and toggles the save button when
 * told to. A photo change starts at onClickChangePhoto, passes a storage-permission check on some
 * Android versions, and reaches the presenter's onChangePhoto; showChangePhotoDialog then opens a
 * picker under request code 100. The picked image returns through onActivityResult, is decoded,
 * compressed to a JPEG file in app storage and passed to the presenter as a file Uri plus Base64
 * text. Edits are announced to the rest of the app with a local broadcast.
 */
package com.cybevex.biology.ui.profile.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cybevex.biology.R;
import com.cybevex.biology.account.ProfileEditPresenter;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.custom.CircleCropTransformation;
import com.cybevex.biology.util.PermissionHelper;
import com.cybevex.biology.util.VideoFiles;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Fragment that allows the user to change their profile photo and name,
 * as well as choosing a medical school.
 *
 **/
public class EditProfileFragment extends BaseSupportFragment<ProfileEditPresenter> implements
		EditProfileView {

	/**
	 * Set by EditProfileFragment_ViewBinding during onCreateView; userIv and saveTv also carry
	 * click listeners from that binding.
	 */
	AppCompatImageView userIv;
	AppCompatEditText nameEt;
	AppCompatTextView saveTv;
	AppCompatAutoCompleteTextView selectMedicalSchoolActv;
	ProgressWheel progressWheel;

	/**
	 * Create a new instance of the fragment.
	 *
	 * @return EditProfileFragment
	 */
	public static EditProfileFragment newInstance() {
		Bundle args = new Bundle();
		EditProfileFragment fragment = new EditProfileFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The outcome arrives through StoragePermissionHandler: granted opens the picker via the
	 * presenter, otherwise it requests the permission under code 101 or, if permanently denied,
	 * shows a toast.
	 */
	private void requestStoragePermission() {
		PermissionHelper.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE,
				new StoragePermissionHandler(this));
	}

	@Override
	public void closeScreen() {
		// Posted instead of called directly, so the back navigation runs after the current message
		// rather than in the middle of the caller's work.
		new Handler().post(new NavigateBackTask(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void setupListeners() {
		// A pick from the school dropdown goes to the presenter by school name; the two watchers
		// follow typing in the name and school fields.
		nameEt.addTextChangedListener(new NameTextWatcher(this));
		selectMedicalSchoolActv.setOnItemClickListener(new MedicalSchoolItemClickListener(this));
		selectMedicalSchoolActv.addTextChangedListener(new MedicalSchoolTextWatcher(this));
	}

	@Override
	public void enableSaveButton() {
		// White text and enabled go together here, as grey text and disabled do in
		// disableSaveButton, so the label's colour shows whether a tap will save.
		saveTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
		saveTv.setEnabled(true);
	}

	@Override
	public void hideProgress() {
		progressWheel.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		progressWheel.setVisibility(View.VISIBLE);
	}

	public void onClickChangePhoto() {
		// Below M, permissions are granted at install, and from Android 13 the picker needs none, so
		// the picker opens straight away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			requestStoragePermission();
		} else {
			getPresenter().onChangePhoto();
		}
	}

	public void onClickCloseIv() {
		getActivity().onBackPressed();
	}

	public void onClickSaveTv() {
		getPresenter().saveProfile();
	}

	@Override
	public void showChangePhotoDialog() {
		Intent galleryIntent = new Intent();
		galleryIntent.setType("image/*");
		// Before KitKat the older ACTION_GET_CONTENT is used, since ACTION_OPEN_DOCUMENT is only
		// available from KitKat on.
		galleryIntent.setAction(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ?
				Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
		// Request code 100 is the one onActivityResult checks to route the result to
		// decodeImageFromIntent.
		startActivityForResult(Intent.createChooser(galleryIntent, "Select File"), 100);
	}

	@Override
	public void notifyUserUpdated() {
		// Receivers registered for the action string "user-updated-intent" get the flag under the
		// key "user-updated"; the broadcast stays inside this app.
		Intent intent = new Intent("user-updated-intent");
		intent.putExtra("user-updated", true);
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
	}

	@Override
	public void disableSaveButton() {
		saveTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_30));
		saveTv.setEnabled(false);
	}

	@Override
	public ProfileEditPresenter createPresenter() {
		// The presenter gets the AppPreferences instance and an API service built on the Retrofit
		// client for this context.
		AppPreferences preferences = AppPreferences.getInstance(getContext());
		ApiService apiService = RetrofitClient.createService(ApiService.class,
				RetrofitClient.getClient(getContext()));
		return new ProfileEditPresenter(apiService, preferences);
	}

	@Override
	public void showProfileItems(List<Category> categoryList) {
		// Each Category is shown in the dropdown through its toString, using the given item
		// layout.
		ArrayAdapter<Category> adapter = new ArrayAdapter<>(getContext(),
				R.layout.item_selected_autocomplete_text_view, categoryList);
		selectMedicalSchoolActv.setAdapter(adapter);
	}

	@Override
	public void showProfile(UserSession userSession) {
		// The placeholder and error drawable are the same circular person icon, so a slow or
		// failed load of the profile URL still shows a round avatar; showPhoto applies the same
		// settings to a picked Uri.
		RequestBuilder<Drawable> request = Glide.with(getContext()).load(userSession.getProfilePictureUrl());
		request.placeholder(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
		request.error(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
		request.dontAnimate();
		request.transform(new BitmapTransformation[] {
				new CircleCropTransformation(getContext()) });
		request.into(userIv);
		nameEt.setText(userSession.getFullName());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The profile is requested once the base class's onActivityCreated has run.
		getPresenter().loadProfile();
	}

	@Override
	public void showPhoto(Uri imageUri) {
		RequestBuilder<Drawable> request = Glide.with(getContext()).load(imageUri);
		request.placeholder(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
		request.error(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
		request.dontAnimate();
		request.transform(new BitmapTransformation[] {
				new CircleCropTransformation(getContext()) });
		request.into(userIv);
	}

	/**
	 * Method that handles the uri results when the user chooses their profile photo
	 *
	 * @param data results of the intent action
	 */
	private void decodeImageFromIntent(Intent data) {
		// A null result intent does nothing: no decode and no error toast.
		if (data != null) {
			Bitmap bitmap = null;

			try {
				// The full-size image is read from the picked content Uri; a missing file or read
				// error is only logged, leaves bitmap null and ends in the generic error toast
				// below.
				bitmap = MediaStore.Images.Media.getBitmap(getContext().getApplicationContext()
						.getContentResolver(), data.getData());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (null != bitmap) {
				saveAndUploadImage(bitmap);
			} else {
				showErrorRes(R.string.something_went_wrong);
			}
		}
	}

	@Override
	public void showMedicalSchool(String medicalSchool) {
		selectMedicalSchoolActv.setText(medicalSchool);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and only request code 100, sent by
		// showChangePhotoDialog, is handled.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {
				// when intent request code is select a picture
				case 100:
					decodeImageFromIntent(data);
					break;
			}
		}
	}

	/**
	 * Method that handles the logic for creating a file of the chosen image.
	 *
	 * @param bitmap the photo chosen by the user
	 */
	private void saveAndUploadImage(Bitmap bitmap) {
		// saving the Bitmap to a file compressed as a JPEG with quality 50
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// The bytes stay in memory, so the file and the Base64 text below both come from this one
		// compressed copy.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
		// Named by the current time in milliseconds, so picks made in different milliseconds get
		// separate files in the app's private files directory.
		File file = new File(getContext().getApplicationContext().getFilesDir(),
				System.currentTimeMillis() + ".jpg");
		try {
			file.createNewFile();
			try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
				fileOutputStream.write(byteArrayOutputStream.toByteArray());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed create or write is only logged; the Uri is still built and the presenter still
		// gets the in-memory bytes.
		Uri photoUri = Uri.fromFile(file);

		// hand the saved file and the image data to the presenter
		getPresenter().setProfileImage(photoUri,
				VideoFiles.encodeToBase64(byteArrayOutputStream));
	}

	@Override
	public void showErrorRes(int messageResourceId) {
		Toast.makeText(getContext(), messageResourceId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// Code 101 is the one StoragePermissionHandler uses when it asks for storage access; a
		// denial does nothing here.
		switch (requestCode) {
			case 101:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getPresenter().onChangePhoto();
				}
				break;
		}
	}
}
