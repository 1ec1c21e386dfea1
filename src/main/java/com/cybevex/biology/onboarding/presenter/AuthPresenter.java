/*
 * Runs the login, e-mail sign-up, social-provider profile and forgot-password forms of onboarding.
 * Setters store the user's input, and submit picks login, e-mail registration or provider
 * registration from the user and loginMode state. Each request is answered by a callback class in
 * this package, which calls back into handleAuthResponse, handleError or the list setters. Country
 * lists come from preferences or the server, and the device country is preselected from
 * countryCode or from an IP lookup. Choosing a country loads its schools, again from the cache
 * first.
 */
package com.cybevex.biology.onboarding.presenter;

import android.text.TextUtils;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.Subject;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.ui.onboarding.views.LoginSignUpView;
import com.cybevex.biology.util.Languages;
import com.cybevex.biology.util.Validator;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AuthPresenter extends BasePresenter<LoginSignUpView> {
    private ApiService apiService;
    AppPreferences preferences;
    /**
     * True while submit should log in, false for e-mail sign-up. toggleLoginMode and
     * openForgotPassword change it.
     */
    private boolean loginMode;
    private String email;

    private String password;
    private String confirmPassword;
    private String fullName;
    /**
     * Session from a social sign-in. When it is non-null, start shows the profile form and submit
     * registers with the provider instead of by e-mail.
     */
    private UserSession user;
    private List<Subject> countries;
    List<Category> schools;
    /**
     * Id of the selected country, 0 until selectCountry matches one. It is also the key for cached
     * and fetched school lists.
     */
    long countryId;
    private long schoolId;
    /**
     * Region code used to preselect a country. When it is empty, an IP lookup fills it in.
     */
    String countryCode;
    /**
     * Language chosen on the form, set to the first entry of Languages.LANGUAGES when countries
     * are initialised. The sign-up and profile callbacks turn it into the stored language code.
     */
    String selectedItem;

    public AuthPresenter(ApiService apiService, AppPreferences preferences,
                         boolean loginMode, UserSession user, String countryCode) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.loginMode = loginMode;
        this.user = user;
        this.countryCode = countryCode;
    }

    /**
     * Uses the countries already held, then cached ones, and fetches from the server only when
     * neither exists. In the fetch case the countries are shown later by CountryListCallback.
     */
    private void initCountries() {
        if (countries == null) {
            List<Subject> cachedCountries = preferences.getCountryList();
            if (cachedCountries != null && cachedCountries.size() > 0) {
                showCountries(cachedCountries);
            } else {
                fetchCountries();
            }
        } else {
            showCountries(countries);
        }

        getView().showSuggestions(Arrays.asList(Languages.LANGUAGES));
        getView().showSelectedCountry(Languages.LANGUAGES[0]);
        selectedItem = Languages.LANGUAGES[0];
    }

    void showCountries(List<Subject> countries) {
        this.countries = countries;
        getView().showCountries(this.countries);
        selectCountryByLocale();
    }

    private void selectCountryByLocale() {
        if (!TextUtils.isEmpty(countryCode)) {
            // A Locale with only a region gives that region's name in the device's language, for
            // example "FR" gives "France" on an English device. The match therefore needs server
            // names in that language; with no match, nothing is preselected.
            Locale locale = new Locale("", countryCode);
            for (Subject country : countries) {
                if (country.getName().equalsIgnoreCase(locale.getDisplayCountry())) {
                    getView().showCountry(country.getName());
                    break;
                }
            }
        } else {
            // With no code, the country is guessed from the device's IP address. That callback
            // only shows the name and stores the code.
            detectCountryByIp();
        }
    }

    private void fetchCountries() {
        getView().showProgress();
        apiService.getCountries().enqueue(new CountryListCallback(this));
    }

    private void detectCountryByIp() {
        getView().showProgress();
        // The lookup base comes from the app.server system property, with a default server, and
        // "json" is appended to it.
        apiService.fetchUrl(System.getProperty("app.server", "http://ip-api.com/") + "json").enqueue(new IpLocationCallback(this));
    }

    private void fetchSchools() {
        getView().showProgress();
        // Schools are requested for the current countryId, so selectCountry must set it before
        // this runs.
        apiService.getSchools(String.valueOf(countryId)).enqueue(new SchoolListCallback(this));
    }

    final void login() {
        // Each validator shows its own toast and stops the request. The token request uses the
        // password grant with the entered e-mail and password and is answered by ProfileCallback.
        if (validateEmail() && validatePassword()) {
            getView().showProgress();
            apiService.requestToken(email, password, "password").enqueue(new ProfileCallback(this));
        }
    }

    private boolean validateEmail() {
        if (!Validator.isValidEmail(email)) {
            getView().showToast(R.string.valid_email);
            return false;

        }
        return true;
    }

    private boolean validateName() {
        if (!Validator.isValidName(fullName)) {
            getView().showToast(R.string.valid_name);
            return false;
        }
        return true;
    }

    private boolean validatePassword() {
        if (!Validator.isValidPassword(password)) {
            getView().showToast(R.string.valid_password);
            return false;
        }

        // Only sign-up has a confirm field, so the match check is skipped in login mode. A
        // confirmPassword that was never set never equals the password, so the check fails.
        if (!loginMode) {
            if (!password.equals(confirmPassword)) {
                getView().showToast(R.string.password_not_matched);
                return false;
            }
        }
        return true;
    }

    private void registerWithProvider() {
        if (isCountryValid() && isSchoolValid() && isOptionValid()) {
            // When the provider supplied an e-mail, the typed one is not checked. Otherwise the
            // entered e-mail must be valid and is sent instead.
            if (!TextUtils.isEmpty(user.getUserName()) || validateEmail()) {
                Map<String, String> account = new HashMap<>();
                account.put("fullName", user.getFullName());
                String email = !TextUtils.isEmpty(user.getUserName()) ?
                        user.getUserName() : AuthPresenter.this.email;
                account.put("email", email);
                account.put("countryId", String.valueOf(countryId));
                account.put("medicalSchoolId", String.valueOf(schoolId));

                // The provider name and token link the new account to the social login.
                // ProfileSaveCallback stores the chosen language and then handles the session.
                account.put("provider", user.getTokenType());
                account.put("token", user.getAccessToken());

                getView().showProgress();
                apiService.registerExternalToken(account).enqueue(new ProfileSaveCallback(this));
            }
        }

    }

    private void registerWithEmail() {
        // The checks run left to right and stop at the first failure, so at most one toast appears
        // per submit.
        if (validateName() && validateEmail() && validatePassword() && isCountryValid() && isSchoolValid() && isOptionValid()) {
            Map<String, String> account = new HashMap<>();
            account.put("fullName", fullName);
            account.put("email", email);
            account.put("password", password);
            account.put("confirmPassword", confirmPassword);
            // the country found for the device, or this fixed country id when none was found
            account.put("countryId", String.valueOf(countryId != 0 ? countryId : 428));
            // schoolId stays 0 when no school was picked, or after the country changed.
            account.put("medicalSchoolId", String.valueOf(schoolId));
            getView().showProgress();
            apiService.register(account).enqueue(new SignUpCallback(this));
        }
    }

    private void resetPassword() {
        // Sends only the e-mail. ResetPasswordCallback returns to the login form whatever the
        // outcome.
        if (validateEmail()) {
            Map<String, String> iuser = new HashMap<>();
            iuser.put("email", email);
            getView().showProgress();
            apiService.forgotUsernamePassword(iuser).enqueue(new ResetPasswordCallback(this));
        }
    }

    final void showLoginForm() {
        getView().showLoginForm();
    }

    private void showSignUpForm() {
        getView().showSignUpForm();
        initCountries();
    }

    private void showProfileForm() {
        getView().showProfileForm(user);
        initCountries();
    }

    private void showForgotPasswordForm() {
        getView().showForgotPasswordForm();
    }

    /**
     * A social session takes precedence over loginMode, so a provider user gets the profile form.
     */
    public void start() {
        getView().clearFields();
        getView().addFieldListeners();

        if (user != null)
            showProfileForm();
        else if (loginMode) {
            showLoginForm();
        } else {
            showSignUpForm();
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Matching ignores case but needs the full country name. A partial name matches nothing and
     * keeps the previous selection.
     */
    public void selectCountry(String text) {
        if (countries != null) {
            for (Subject country : countries) {
                if (text.toLowerCase().equalsIgnoreCase(country.getName().toLowerCase())) {
                    getView().clearMedicalSchool();
                    countryId = country.getSubjectId();
                    // A school picked for another country no longer applies.
                    schoolId = 0;
                    // School lists are cached per country id, so a country seen before shows its
                    // schools without a request. For example, country id 12 reads the list saved
                    // under "12".
                    List<Category> schools = preferences.getSchoolList(String.valueOf(countryId));
                    if (schools != null && schools.size() > 0) {
                        this.schools = schools;
                        getView().showMedicalSchools(this.schools);
                    } else {
                        fetchSchools();
                    }
                    break;
                }
            }
        }
    }

    public void toggleLoginMode() {
        getView().clearFields();
        // Shows the form for the opposite mode, then flips the flag to match it.
        if (loginMode) {
            showSignUpForm();
        } else {
            showLoginForm();
        }
        loginMode = !loginMode;
    }

    public void setEmail(String s) {
        // Surrounding spaces are dropped before validation; s must not be null.
        email = s.trim();
    }

    public void openForgotPassword() {
        // The e-mail form leads back to the login form, so a later submit logs in.
        loginMode = true;
        getView().clearFields();
        showForgotPasswordForm();
    }

    public void selectSchool(String text) {
        // Needs schools loaded by selectCountry or SchoolListCallback. A name that matches no
        // school keeps the previous schoolId.
        for (Category school : schools) {
            if (text.toLowerCase().equalsIgnoreCase(school.getName().toLowerCase())) {
                schoolId = school.getCategoryId();
                break;
            }
        }
    }

    public void submit() {
        if (user != null) {
            registerWithProvider();
        } else if (loginMode)
            login();
        else
            registerWithEmail();
    }

    public void setFullName(String s) {
        fullName = s.trim();
    }

    public void onForgotPassword() {
        resetPassword();
    }

    public void onCountryTextChanged(String text) {
        // Text of one or two characters is ignored. From three characters on, each change tries an
        // exact match: "Ind" matches nothing, while "India" selects India if it is listed.
        if (text.length() > 2)
            selectCountry(text);
    }

    public void setConfirmPassword(String s) {
        confirmPassword = s;
    }

    private boolean isCountryValid() {
        return true;
    }

    private boolean isSchoolValid() {
        return true;
    }

    void handleError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // Failures are sorted by exception text into timeout, unknown host or a generic message,
        // and all are shown as a toast.
        if (throwable.toString() != null) {
            if (throwable.toString().contains("SocketTimeoutException")) {
                getView().showToast(R.string.poor_internet_connection);
            } else if (throwable.toString().contains("UnknownHostException")) {
                getView().showToast(R.string.please_check_your_internet_connection);
            } else {
                getView().showToast(R.string.something_went_wrong);
            }
        }
    }

    private boolean isOptionValid() {
        return true;
    }

    /**
     * Shared by ProfileCallback and ProfileSaveCallback. IO and JSON errors from reading the error
     * body are thrown to them.
     */
    void handleAuthResponse(Response<UserSession> response) throws IOException, JSONException {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        if (!response.isSuccessful()) {
            // The error body is parsed as JSON and its "message" is shown. If that key is missing,
            // getString throws and "error_description" is tried, which throws JSONException to the
            // caller when it is absent too.
            JSONObject errorObject = new JSONObject(response.errorBody().string());
            try {
                String message = errorObject.getString("message");
                getView().showToast(message);
            } catch (Exception e) {
                String error = errorObject.getString("error_description");
                getView().showToast(error);
            }
        } else {
            UserSession u = response.body();
            if (u != null) {
                // A stored token makes SessionPresenter skip the splash on later starts. The
                // language is set to en only when none is stored yet.
                preferences.setAccessToken(u.getAccessToken());
                preferences.setUser(u);
                if (TextUtils.isEmpty(preferences.getLanguageCode())) {
                    preferences.setLanguageCode("en");
                }
                getView().navigateToHome();
            }
        }
    }
}
