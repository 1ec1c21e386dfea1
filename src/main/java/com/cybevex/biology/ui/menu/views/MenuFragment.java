/*
 * Side menu screen driven by a MenuPresenter that is built from the API client and stored
 * preferences and started in onViewCreated. The presenter calls back through MenuView to fill the
 * user header, the medical school line, the night-mode switch and the RecyclerView of menu items,
 * and to open other screens. Many of those navigation calls are forwarded to the host
 * HomeActivity. While the fragment is resumed, a local broadcast receiver listens for user
 * updates. Premium buttons and the logout dialog route the user's choices to the activity or to
 * listener objects.
 */
package com.cybevex.biology.ui.menu.views;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.menu.model.MenuItem;
import com.cybevex.biology.menu.presenter.MenuPresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.ui.custom.CircleCropTransformation;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.menu.adapters.MenuAdapter;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;

import java.util.List;

public class MenuFragment extends BaseSupportFragment<MenuPresenter> implements MenuView {

    // Init views
    AppCompatImageView userIv;
    /**
     * Set by MenuFragment_ViewBinding during onCreateView and cleared by its unbind, so these
     * fields are only usable while the view exists.
     */
    AppCompatTextView userNameTv;
    RecyclerView menuRv;
    AppCompatButton tryPremiumBtn;
    AppCompatButton seePremiumBtn;
    LinearLayout premiumLayoutLL;
    SwitchCompat nightModeSwitch;
    AppCompatTextView medicalSchoolTv;

    /**
     * Created in setUpMenu, so showMenuItems relies on setUpMenu having run first.
     */
    private MenuAdapter menuAdapter;

    /**
     * One receiver per fragment instance, registered and unregistered repeatedly across resume and
     * pause.
     */
    private BroadcastReceiver userUpdateReceiver = new UserUpdatedReceiver(this);

    /**
     * An empty argument Bundle is attached, so getArguments() returns non-null for this fragment.
     */
    public static MenuFragment newInstance() {

        Bundle args = new Bundle();

        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        // ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.are_you_sure_you_want_to_logout);
        // The yes choice goes to MenuLogoutListener and the no choice to MenuDismissListener, and
        // both are given this fragment.
        builder.setPositiveButton(android.R.string.yes, new MenuLogoutListener(this));

        builder.setNegativeButton(android.R.string.no, new MenuDismissListener(this));

        builder.setIcon(R.drawable.ic_power_settings_new_black_24dp);
        builder.show();
    }

    /**
     * This and the other forwarding methods cast the host to HomeActivity, so the fragment must
     * live in that activity or each call throws ClassCastException.
     */
    @Override
    public void showLatestNews() {
        ((HomeActivity) getActivity()).selectTabThree();
    }

    @Override
    public void openSubscription() {
        SubscriptionActivity.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered in onResume and unregistered in onPause, so the two must stay paired. The action
        // string must match the one used by whoever broadcasts user updates.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userUpdateReceiver, new IntentFilter("user-updated-intent"));
    }
    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring the registration made after super.onResume.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userUpdateReceiver);
        super.onPause();
    }
    @Override
    public void restartForNightMode() {
        ((HomeActivity) getActivity()).scheduleRecreate(getContext());
    }
    @Override
    public MenuPresenter createPresenter() {
        // Initialize the shared preferences
        AppPreferences appPreferences = AppPreferences.getInstance(getContext());

        // Initialize the API service
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));

        return new MenuPresenter(apiService, appPreferences);
    }

    /**
     * initialize runs here, after onCreateView has bound the views, so any MenuView callback it
     * makes can reach bound fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPresenter().initialize();
    }

    @Override
    public void showMedicalSchool(String medicalSchool) {
        medicalSchoolTv.setVisibility(View.VISIBLE);
        medicalSchoolTv.setText(medicalSchool);
    }

    @Override
    public void showVideoSection(VideoSection section) {
        ((HomeActivity) getActivity()).showSearchResults(section);
    }

    @Override
    public void showUser(UserSession user) {
        // Glide shows the circular person drawable while loading and on failure, skips the fade
        // animation and circle-crops the loaded image into userIv.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(user.getProfilePictureUrl());
        requestBuilder.placeholder(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
        requestBuilder.error(ContextCompat.getDrawable(getContext(), R.drawable.ic_circular_person));
        requestBuilder.dontAnimate();
        requestBuilder.transform(new BitmapTransformation[]{
                new CircleCropTransformation(getContext())
        });
        requestBuilder.into(userIv);

        userNameTv.setText(user.getFullName());
    }

    @Override
    public void setUpMenu(boolean nightModeOn) {
        // The checked state is set before the listener is attached, so restoring the stored
        // night-mode value does not fire MenuSwitchListener.
        nightModeSwitch.setChecked(nightModeOn);
        nightModeSwitch.setOnCheckedChangeListener(new MenuSwitchListener(this));

        menuRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new adapter is created on each call and replaces any earlier one together with its
        // items.
        menuAdapter = new MenuAdapter(new MenuItemClickListener(this));
        menuRv.setAdapter(menuAdapter);

        // Free users see the premium block with the trial and library texts, and any other user
        // has the whole block hidden. The flag is read from preferences directly, not from the
        // presenter.
        if (AppPreferences.getInstance(getContext()).getUser().isFreeUser()) {
            tryPremiumBtn.setText(R.string.try_premium_for_free);
            seePremiumBtn.setText(R.string.see_premium_video_library);
        } else {
            premiumLayoutLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems) {
        // Hands the list to the adapter, which keeps that list object and redraws every row.
        menuAdapter.setItems(menuItems);
    }

    @Override
    public void showDownloadedVideos(VideoSection videoSection) {
        ((HomeActivity) getActivity()).showSearchResults(videoSection);
    }

    @Override
    public void onConnectionStatus(int message, int type) {
        ((HomeActivity) getActivity()).onConnectionStatus(message, type);
    }

    @Override
    public void showUserRankings() {
        ((HomeActivity) getActivity()).showUserRankings();
    }

    @Override
    public void openStudyGroups() {
        // If the study-group app is installed it is launched. Otherwise the intent opens that
        // package's store page through a market URI.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.cybevex.drnajeebgroups");
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.cybevex.drnajeebgroups"));
        }
        startActivity(intent);
    }

    @Override
    public void showPremiumVideos() {
        ((HomeActivity) getActivity()).selectTabOne();
    }

    /**
     * Does the same tab switch as showPremiumVideos and onClickSeePremiumBtn.
     */
    public void showPremiumVideoLibrary() {
        ((HomeActivity) getActivity()).selectTabOne();
    }

    @Override
    public void showContactUs() {
        ((HomeActivity) getActivity()).showContactUs();
    }

    @Override
    public void showChangePassword() {
        ((HomeActivity) getActivity()).showChangePasswordFragment();
    }

    @Override
    public void showMyPlaylists() {
        ((HomeActivity) getActivity()).showMyPlaylist();
    }

    @Override
    public void hideMedicalSchool() {
        // Hides the school text that showMedicalSchool makes visible.
        medicalSchoolTv.setVisibility(View.GONE);
    }

    @Override
    public void showFreeVideos() {
        ((HomeActivity) getActivity()).showFreeVideos();
    }

    @Override
    public void showEditProfile() {
        ((HomeActivity) getActivity()).showEditProfile();
    }
    /**
     * Logout is delegated to MyApplication.refresh, so the application object must be a
     * MyApplication.
     */
    @Override
    public void logout() {
        ((MyApplication) getContext().getApplicationContext()).refresh();
    }

    /**
     * Opens the subscription flow through HomeActivity, unlike openSubscription, which starts
     * SubscriptionActivity directly.
     */
    public void onClickTryPremiumBtn() {
        ((HomeActivity) getActivity()).openSubscription(getContext());
    }

    public void onClickSeePremiumBtn() {
        ((HomeActivity) getActivity()).selectTabOne();
    }

    public void onClickUserLayout() {
    }
}
