/*
 * Tests Facebook and Google sign-in on OnBoardingActivity, using the test hooks of LoginManager
 * and GoogleSignIn, and the social sign-up form that follows. signInWith taps a provider button
 * and feeds RESULT_OK back. The account the provider reports comes from signInForTest, and with
 * none set the login is cancelled. The @After hook signs both providers out, so one test's account
 * does not carry into the next. Outcomes are checked by the next started activity and by the user
 * record that TestServer stores.
 */
package com.cybevex.biology.start;

import static com.cybevex.biology.start.Ui.click;
import static com.cybevex.biology.start.Ui.waitFor;
import static com.cybevex.biology.start.Ui.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.onboarding.views.LoginSignUpFragment;
import com.cybevex.biology.ui.onboarding.views.OnBoardingActivity;
import com.cybevex.biology.ui.onboarding.views.SplashFragment;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

/** J5 Facebook and J6 Google sign-in through the stand-ins; J7 completing a social sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /**
     * Set by launch, which every test calls before any helper that reads it.
     */
    private OnBoardingActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void signOut() {
        // Signing out of both providers runs after each test, even a failed one.
        LoginManager.signOutForTest();
        GoogleSignIn.signOutForTest();
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Setup is done once the first fragment is in the container.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }

    /** Clicks a sign-in button and answers the provider's activity, started for a result, as the user leaving it. */
    private void signInWith(int button) {
        click(activity, button);
        // The provider start is recorded both as a start for result and as a plain start. Draining
        // the plain one as well means a later waitForStart sees the next activity, not the
        // provider's.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // An empty result intent is enough, because the provider's test hooks decide which
        // account, if any, is reported.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J5: a Facebook account whose e-mail the server knows signs in and opens Home. */
    @Test
    public void facebookKnownUserOpensHome() throws Exception {
        // The account is made known to the server, then the local session is cleared, so the app
        // starts signed out.
        TestServer.signIn(RuntimeEnvironment.getApplication(), "j5.facebook@example.com");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearSession();
        LoginManager.signInForTest("Barbara McClintock", "j5.facebook@example.com", "female");
        launch();
        signInWith(R.id.facebook_login_btn);
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
        assertFalse(TextUtils.isEmpty(AppPreferences.getInstance(activity).getAccessToken()));
        // The stored record names Facebook as the provider.
        assertTrue(TestServer.user("j5.facebook@example.com").contains("Facebook"));
    }

    /** J6 then J7: an unknown Google account goes to the sign-up form, which completes with country and school. */
    @Test
    public void googleUnknownUserCompletesSocialSignUp() throws Exception {
        // J7: the country comes from the server's list (matched to the device's), its schools follow.
        completeSocialSignUp("j6.google@example.com", "United States", 2, "4282");
    }

    /** J7 on a device that gives no country: the country lookup finds this machine's address (the catalogue's table). */
    @Test
    public void socialSignUpWithoutDeviceCountryUsesAddressLookup() throws Exception {
        // Locale.ENGLISH has no country, so the device gives none. The old default is restored in
        // finally, so the change does not leak into other tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            completeSocialSignUp("j7.lookup@example.com", "Canada", 1, "1241");
        } finally {
            Locale.setDefault(locale);
        }
    }

    private void completeSocialSignUp(String email, String countryName, int schools, String schoolId) throws Exception {
        GoogleSignIn.signInForTest("Jane Goodall", email);
        launch();
        signInWith(R.id.google_login_btn);
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginSignUpFragment));

        AutoCompleteTextView country = activity.findViewById(R.id.select_country_actv);
        AutoCompleteTextView school = activity.findViewById(R.id.select_medical_school_actv);
        // Schools load only after the country is set, and the expected count differs by country.
        assertTrue(waitFor(() -> school.getAdapter() != null && school.getAdapter().getCount() == schools));
        assertEquals(countryName, country.getText().toString());
        // A social sign-up shows the school row and hides the password row.
        assertTrue(activity.findViewById(R.id.select_medical_school_rl).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.password_rl).getVisibility() == View.GONE);

        // Picking a suggestion puts its text in the field, then tells the item listener.
        school.setText(school.getAdapter().getItem(schools - 1).toString());
        // The last index is passed as both position and id, as a real pick of that row would.
        school.getOnItemClickListener().onItemClick(null, school, schools - 1, schools - 1);
        // The skip button ends the form here, and the test then expects Home to start.
        click(activity, R.id.skip_btn);
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
        String stored = TestServer.user(email);
        assertTrue(stored, stored.contains("Jane Goodall") && stored.contains(schoolId) && stored.contains("Google"));
    }

    /** J7 rule: a school picked, then another country chosen, is not sent with the new country. */
    @Test
    public void anotherCountryDropsTheSchoolPicked() throws Exception {
        GoogleSignIn.signInForTest("Jane Goodall", "j7.moved@example.com");
        launch();
        signInWith(R.id.google_login_btn);
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginSignUpFragment));
        AutoCompleteTextView school = activity.findViewById(R.id.select_medical_school_actv);
        assertTrue(waitFor(() -> school.getAdapter() != null && school.getAdapter().getCount() == 2));
        school.setText(school.getAdapter().getItem(1).toString());
        school.getOnItemClickListener().onItemClick(null, school, 1, 1);

        ((TextView) activity.findViewById(R.id.select_country_actv)).setText("United Kingdom");
        assertTrue(waitFor(() -> school.getAdapter().getCount() == 2 && school.getAdapter().getItem(0).toString().equals("Hillcrest College of Medicine")));
        click(activity, R.id.skip_btn);
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
        String stored = TestServer.user("j7.moved@example.com");
        // The stored record must carry the new country's id and a school id of 0, meaning the
        // school picked earlier was not sent.
        assertTrue(stored, stored.contains("\"countryId\":826") && stored.contains("\"medicalSchoolId\":0"));
    }

    /** J5/J6 rules: with no account signed in at the provider the login is cancelled and the splash stays. */
    @Test
    public void cancelledSignInStaysOnSplash() throws Exception {
        // No signInForTest here, so both providers report no account.
        launch();
        signInWith(R.id.facebook_login_btn);
        signInWith(R.id.google_login_btn);
        // A real sleep and then an idle give any late answer time to arrive. The splash must still
        // fill the container, and the activity must not be finishing.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);
        assertFalse(activity.isFinishing());
    }
}
