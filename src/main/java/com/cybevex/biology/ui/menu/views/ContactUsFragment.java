/*
 * Screen for sending feedback, with a name field, a message field and a progress wheel shown while
 * work is running. A FeedbackPresenter built from the API client and the stored user drives it
 * through the FeedbackView callbacks. The presenter is asked for user details once the activity
 * exists and is told to send when submit is pressed. Edits to the two fields go to watcher objects
 * built with this fragment. Results appear as toasts, and showMessageSent leaves the screen
 * through a back press.
 */
package com.cybevex.biology.ui.menu.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.menu.presenter.FeedbackPresenter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.util.AppInfo;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ContactUsFragment extends BaseSupportFragment<FeedbackPresenter> implements FeedbackView {

    /**
     * Filled by ContactUsFragment_ViewBinding when onCreateView binds the view, and null before
     * that.
     */
    AppCompatEditText nameEt;
    AppCompatEditText messageEt;
    ProgressWheel progressWheel;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        // ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showName(String name) {
        nameEt.setText(name);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The host activity is cast to HomeActivity, so this fragment must be shown inside that
     * activity or the call throws ClassCastException.
     */
    @Override
    public void onConnectionStatus(int message, int type) {
        ((HomeActivity) getActivity()).onConnectionStatus(message, type);
    }

    @Override
    public void showErrorMessage(int errorRes) {
        Toast.makeText(getContext(), errorRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().showUserDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameEt.addTextChangedListener(new NameTextWatcher(this));
        messageEt.addTextChangedListener(new MessageTextWatcher(this));
    }

    @Override
    public FeedbackPresenter createPresenter() {
        // Initialize the API service
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));

        return new FeedbackPresenter(apiService, AppPreferences.getInstance(getContext()).getUser());
    }

    @Override
    public void clearMessage() {
        // The clear is posted to the current thread's looper instead of done at once, so it runs
        // after the callback that requested it has returned.
        new Handler().post(new ClearMessageTask(this));
    }

    @Override
    public void showMessageSent() {
        getActivity().onBackPressed();
    }

    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    public void onClickSubmitBtn() {
        // Along with the request, the presenter receives the result of AppInfo.getAppInfo for this
        // context.
        getPresenter().sendFeedback(AppInfo.getAppInfo(getContext()));
    }
}
