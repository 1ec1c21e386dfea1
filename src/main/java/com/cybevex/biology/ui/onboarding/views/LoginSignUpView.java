/*
 * Contract the onboarding form fragment implements for AuthPresenter. The presenter uses it to
 * switch between the login, sign-up, forgot-password and profile forms, to fill the country and
 * medical school pickers, and to report progress, messages and success.
 */
package com.cybevex.biology.ui.onboarding.views;

import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.Subject;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.MvpView;
import com.cybevex.biology.onboarding.presenter.AuthPresenter;

import java.util.List;

/**
 * Login, sign-up, forgot-password and provider sign-up form. Countries are Subjects, medical
 * schools are Categories.
 */
public interface LoginSignUpView extends MvpView<AuthPresenter> {
    void showForgotPasswordForm();

    void showLoginForm();

    void showSignUpForm();

    void clearFields();

    void clearMedicalSchool();

    void showProfileForm(UserSession userSession);

    void showSuggestions(List<String> suggestions);

    void showCountries(List<Subject> countries);

    void showSelectedCountry(String language);

    void showMedicalSchools(List<Category> schools);

    void showCountry(String country);

    void showProgress();

    void hideProgress();

    void showToast(String message);

    /**
     * Takes a string resource id, where the other overload takes ready text.
     */
    void showToast(int messageResourceId);

    void navigateToHome();

    void addFieldListeners();
}
