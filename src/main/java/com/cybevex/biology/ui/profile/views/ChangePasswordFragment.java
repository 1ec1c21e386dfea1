/*
 * Screen for changing the password: the layout is inflated and bound, the presenter is built
 * around an API service, and the view methods let the presenter show progress, toast messages and
 * close the screen. Save clicks and the keyboard's done action on the confirm field both call the
 * presenter's changePassword. setupListeners reads the bound fields, so it only works once
 * onCreateView has bound them.
 */
package com.cybevex.biology.ui.profile.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.account.ChangePasswordPresenter;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Fragment responsible for changing the user's password.
 *
 **/
public class ChangePasswordFragment extends BaseSupportFragment<ChangePasswordPresenter> implements
        ChangePasswordView {

    /**
     * Filled by ChangePasswordFragment_ViewBinding during onCreateView and set back to null by its
     * unbind.
     */
    AppCompatEditText currentPasswordEt;
    AppCompatEditText newPasswordEt;
    AppCompatEditText confirmNewPasswordEt;
    ProgressWheel progressWheel;

    /**
     * Create a new Fragment
     *
     * @return ChangePasswordFragment
     */
    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupListeners() {
        currentPasswordEt.addTextChangedListener(new CurrentPasswordWatcher(this));

        newPasswordEt.addTextChangedListener(new NewPasswordWatcher(this));

        confirmNewPasswordEt.addTextChangedListener(new ConfirmPasswordWatcher(this));

        confirmNewPasswordEt.setOnEditorActionListener(new ChangePasswordEditorListener(this));

        // Posted to this thread's message queue, so the three fields are emptied after the current
        // work finishes rather than immediately.
        new Handler().post(new ClearPasswordFieldsTask(this));
    }

    @Override
    public void closeScreen() {
        getActivity().onBackPressed();
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    /**
     * Same action as closeScreen: the activity's back handling leaves this screen.
     */
    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    public void onClickSavePassword() {
        getPresenter().changePassword();
    }

    @Override
    public void showMessage(int stringResourceId) {
        Toast.makeText(getContext(), stringResourceId, Toast.LENGTH_SHORT).show();
    }

    @Override public ChangePasswordPresenter createPresenter() {
        // The API service is built from the Retrofit client for this fragment's context and handed
        // to the presenter.
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient
            .getClient(getContext()));
        return new ChangePasswordPresenter(apiService);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound fields are already set when the presenter starts.
        getPresenter().start();
    }
}
