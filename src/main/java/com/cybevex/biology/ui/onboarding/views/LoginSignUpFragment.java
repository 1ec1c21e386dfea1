/*
 * Runs one onboarding screen that switches between login, sign-up, forgot-password and profile
 * forms by showing and hiding rows and buttons on a single layout. AuthPresenter owns the flow. It
 * is built from the fragment arguments and started once the view exists. It then calls back
 * through LoginSignUpView to pick a form, fill the country and medical-school pickers, show
 * progress or toasts, and leave for home. Button clicks and field listeners send user input back
 * to the presenter. Clearing fields and setting the country are posted to a Handler instead of
 * applied at once.
 */
package com.cybevex.biology.ui.onboarding.views;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.Subject;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.onboarding.presenter.AuthPresenter;
import com.cybevex.biology.util.AppUtils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class LoginSignUpFragment extends BaseSupportFragment<AuthPresenter> implements LoginSignUpView {
    /**
     * Each form row is a RelativeLayout wrapping its input, and the form methods toggle these
     * rows, not the inputs themselves.
     */
    RelativeLayout nameRl;

    AppCompatEditText nameEt;

    RelativeLayout emailRl;

    AppCompatEditText emailEt;

    RelativeLayout selectCountryRl;

    AppCompatAutoCompleteTextView selectCountryActv;

    RelativeLayout selectMedicalSchoolRl;

    AppCompatAutoCompleteTextView selectMedicalSchoolActv;

    RelativeLayout passwordRl;

    AppCompatEditText passwordEt;

    RelativeLayout confirmPasswordRl;

    AppCompatEditText confirmPasswordEt;

    AppCompatButton loginSignupBtn;

    AppCompatButton sendEmailBtn;

    AppCompatTextView actionDescTv;

    AppCompatTextView actionNameTv;

    LinearLayout actionLayout;

    AppCompatTextView actionForgotDescTv;

    AppCompatTextView actionForgotNameTv;

    LinearLayout actionForgotLayout;

    ProgressWheel progressWheel;

    AppCompatButton skipBtn;

    AppCompatButton nextBtn;


    /**
     * Starts with an empty arguments Bundle. Unless the arguments are replaced before the
     * presenter is made, createPresenter falls back to the login flow and a null user.
     */
    public static LoginSignUpFragment newInstance() {
        Bundle args = new Bundle();
        LoginSignUpFragment fragment = new LoginSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_login_signup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AuthPresenter presenter = getPresenter();
        // The presenter starts only after the layout is bound, because its callbacks change the
        // bound views.
        presenter.start();
    }

    @Override
    public AuthPresenter createPresenter() {
        String countryCode = AppUtils.getCountryCode(getContext());
        AppPreferences appPreferences = AppPreferences.getInstance(getContext());
        ApiService apiService = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        // getArguments() must be non-null. A missing "is-on-login-flow" key defaults to the login
        // flow, and a missing "user" key gives a null session.
        AuthPresenter presenter = new AuthPresenter(apiService,
                appPreferences,
                getArguments().getBoolean("is-on-login-flow", true),
                (UserSession) getArguments().getParcelable("user"),
                countryCode);
        return presenter;
    }

    @Override
    public void showForgotPasswordForm() {
        // emailRl is not touched, so the email row keeps whatever visibility the previous form
        // left. Every other row and button is hidden except send-email.
        nameRl.setVisibility(View.GONE);
        selectCountryRl.setVisibility(View.GONE);
        selectMedicalSchoolRl.setVisibility(View.GONE);
        passwordRl.setVisibility(View.GONE);
        confirmPasswordRl.setVisibility(View.GONE);
        sendEmailBtn.setVisibility(View.VISIBLE);
        loginSignupBtn.setVisibility(View.GONE);
        loginSignupBtn.setText(R.string.login);
        actionDescTv.setText(R.string.dont_have_an_account);
        actionNameTv.setText(R.string.create_one);
        actionLayout.setVisibility(View.GONE);
        sendEmailBtn.setText(R.string.send_email);
        actionForgotLayout.setVisibility(View.GONE);
        skipBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
    }

    @Override
    public void showLoginForm() {
        // emailRl is left unchanged here as well, so the email row keeps its visibility from the
        // previous form.
        nameRl.setVisibility(View.GONE);
        selectCountryRl.setVisibility(View.GONE);
        selectMedicalSchoolRl.setVisibility(View.GONE);
        passwordRl.setVisibility(View.VISIBLE);
        confirmPasswordRl.setVisibility(View.GONE);
        loginSignupBtn.setVisibility(View.VISIBLE);
        sendEmailBtn.setVisibility(View.GONE);
        loginSignupBtn.setText(R.string.login);
        actionDescTv.setText(R.string.dont_have_an_account);
        actionNameTv.setText(R.string.create_one);
        actionLayout.setVisibility(View.VISIBLE);
        actionForgotDescTv.setText(R.string.forgot_username_password);
        actionForgotNameTv.setText(R.string.recover);
        actionForgotLayout.setVisibility(View.VISIBLE);
        skipBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
    }

    @Override
    public void showSignUpForm() {
        // Sign-up is submitted through the next button, labelled signup, while the login button is
        // hidden.
        nameRl.setVisibility(View.VISIBLE);
        emailRl.setVisibility(View.VISIBLE);
        selectCountryRl.setVisibility(View.GONE);
        selectMedicalSchoolRl.setVisibility(View.GONE);
        passwordRl.setVisibility(View.VISIBLE);
        confirmPasswordRl.setVisibility(View.VISIBLE);
        loginSignupBtn.setVisibility(View.GONE);
        sendEmailBtn.setVisibility(View.GONE);
        actionDescTv.setText(R.string.have_an_account);
        actionNameTv.setText(R.string.login);
        actionLayout.setVisibility(View.VISIBLE);
        actionForgotDescTv.setText(R.string.forgot_username_password);
        actionForgotNameTv.setText(R.string.recover);
        actionForgotLayout.setVisibility(View.VISIBLE);
        skipBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.VISIBLE);
        nextBtn.setText(R.string.signup);

        // place the action layout below the next button, centered horizontally
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.BELOW, R.id.next_btn);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // These params replace the ones actionLayout had from the layout file. No other form sets
        // them again, so the placement below the next button stays after leaving sign-up.
        actionLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void clearFields() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The runnable runs on a later looper message, not inside the current call.
        Handler handler = new Handler();
        handler.post(new ClearFieldsRunnable(LoginSignUpFragment.this));
    }

    @Override
    public void clearMedicalSchool() {
        // Same deferred pattern as clearFields: the runnable runs on a later message of the
        // calling thread's looper.
        Handler handler = new Handler();
        handler.post(new ClearMedicalSchoolRunnable(LoginSignUpFragment.this));
    }

    @Override
    public void showProfileForm(UserSession userSession) {
        nameRl.setVisibility(View.GONE);
        // TextUtils.isEmpty is true for null or zero length, so a session without a user name gets
        // the email row. Example: if getUserName() returns null the row is shown; if it returns
        // "student1" the row is hidden.
        if (TextUtils.isEmpty(userSession.getUserName())) {
            emailRl.setVisibility(View.VISIBLE);
        } else {
            emailRl.setVisibility(View.GONE);
        }
        passwordRl.setVisibility(View.GONE);
        confirmPasswordRl.setVisibility(View.GONE);
        selectCountryRl.setVisibility(View.VISIBLE);
        selectMedicalSchoolRl.setVisibility(View.VISIBLE);
        // The login button's label becomes start, but its visibility stays as the previous form
        // set it.
        loginSignupBtn.setText(R.string.start);
        actionLayout.setVisibility(View.GONE);
        actionForgotLayout.setVisibility(View.GONE);
        sendEmailBtn.setVisibility(View.GONE);
        // Skip is shown only on this form; the other three forms hide it.
        skipBtn.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.GONE);
    }

    @Override
    public void showSuggestions(List<String> suggestions) {

    }

    @Override
    public void showCountries(List<Subject> countries) {
        // ArrayAdapter shows and filters each item by its toString(), so Subject's toString
        // decides what the country picker lists and matches.
        ArrayAdapter<Subject> arrayAdapter = new ArrayAdapter<Subject>(getContext(),
                R.layout.item_selected_autocomplete_text_view, countries);

        selectCountryActv.setAdapter(arrayAdapter);
    }

    @Override
    public void showSelectedCountry(String language) {
    }

    @Override
    public void showMedicalSchools(List<Category> list) {
        // The same toString rule applies here to Category items in the medical-school picker.
        ArrayAdapter<Category> arrayAdapter = new ArrayAdapter<>(getContext(),
                R.layout.item_selected_autocomplete_text_view, list);

        selectMedicalSchoolActv.setAdapter(arrayAdapter);
    }

    @Override
    public void showCountry(String country) {
        // Deferred like clearFields; the runnable receives the country value and runs on a later
        // looper message.
        Handler handler = new Handler();
        handler.post(new SetCountryRunnable(LoginSignUpFragment.this,country));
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
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToHome() {
        // Requires the host to be OnBoardingActivity; any other host makes this cast throw.
        OnBoardingActivity activity = (OnBoardingActivity) getActivity();
        activity.navigateToHome();
    }

    /**
     * Asks the presenter to toggle between login and sign-up modes; this fragment changes no views
     * itself here.
     */
    public void onClickActionLayout() {
        AuthPresenter presenter = getPresenter();
        presenter.toggleLoginMode();
    }

    public void onClickForgotActionLayout() {
        AuthPresenter presenter = getPresenter();
        presenter.openForgotPassword();
    }

    /**
     * The login, next and skip buttons all call the same submit. Any difference between them comes
     * from the presenter's current state, and only the send-email button calls onForgotPassword.
     */
    public void onClickLoginSignUpBtn() {
        AuthPresenter presenter = getPresenter();
        presenter.submit();
    }

    public void onClickNextBtn() {
        AuthPresenter presenter = getPresenter();
        presenter.submit();
    }

    public void onClickSendEmailBtn() {
        AuthPresenter presenter = getPresenter();

        presenter.onForgotPassword();
    }

    public void onClickSkipBtn() {
        AuthPresenter presenter = getPresenter();

        presenter.submit();
    }

    @Override
    public void showToast(int titleResource) {
        Toast.makeText(getContext(), titleResource, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new Bundle holding only the session under "user", the key createPresenter reads,
     * and sets it as the arguments of the fragment passed in, not this one.
     */
    public void putUser(LoginSignUpFragment fragment, UserSession session) {
        Bundle args = new Bundle();
        args.putParcelable("user", session);
        fragment.setArguments(args);
    }

    /**
     * Writes the "is-on-login-flow" flag that createPresenter reads. Like putUser, each call
     * replaces the given fragment's whole arguments Bundle.
     */
    public void putLoginFlow(LoginSignUpFragment fragment, boolean onLoginFlow) {
        Bundle args = new Bundle();
        args.putBoolean("is-on-login-flow", onLoginFlow);
        fragment.setArguments(args);
    }

    @Override
    public void addFieldListeners() {
        // Text watchers are added, not set, so each further call to this method attaches another
        // set of watchers to the same fields.
        nameEt.addTextChangedListener(new NameTextWatcher(this));
        emailEt.addTextChangedListener(new EmailTextWatcher(this));
        passwordEt.addTextChangedListener(new PasswordTextWatcher(this));
        confirmPasswordEt.addTextChangedListener(new ConfirmPasswordTextWatcher(this));

        // The country picker reacts both to a picked suggestion and to typed text, while the
        // medical-school picker listens only for a picked item.
        selectCountryActv.setOnItemClickListener(new CountrySelectListener(this));
        selectCountryActv.addTextChangedListener(new CountryTextWatcher(this));

        selectMedicalSchoolActv.setOnItemClickListener(new MedicalSchoolSelectListener(this));
    }
}
