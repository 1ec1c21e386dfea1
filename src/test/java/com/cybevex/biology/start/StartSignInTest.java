/*
 * Drives the onboarding screens through their sign-in journeys against the test server, with
 * Robolectric running OnBoardingActivity in-process. Each test starts the server and sets up
 * server-side accounts through registered or TestServer.signIn. It then calls launch to build a
 * fresh activity and works its views by id with the Ui helpers. Validation errors are read as the
 * latest toast right after a click, while answers that need the network are polled with waitFor or
 * waitForStart. Success is judged by which activity starts next, the access token in
 * AppPreferences, and what the server has stored.
 */
package com.cybevex.biology.start;

import static com.cybevex.biology.start.Ui.click;
import static com.cybevex.biology.start.Ui.type;
import static com.cybevex.biology.start.Ui.waitFor;
import static com.cybevex.biology.start.Ui.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.onboarding.views.LoginSignUpFragment;
import com.cybevex.biology.ui.onboarding.views.OnBoardingActivity;
import com.cybevex.biology.ui.onboarding.views.SplashFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** J1 start, J2 e-mail sign-in, J3 login/sign-up switch and sign-up, J4 password reset. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    /**
     * Holds the activity from the latest launch; shown, text and every Ui call read views from it,
     * so a test must call launch before touching any view.
     */
    private OnBoardingActivity activity;

    @Before
    public void setUp() {
        // Runs before every test so each one talks to a started server; each test uses its own
        // e-mail address, so no two tests share an account.
        TestServer.start();
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already in the container when this returns; a second call only replaces the field, and
        // the earlier activity is not destroyed here.
        activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    /** A user the server knows (password "secret1"), with no session stored on the device. */
    private static void registered(String email) throws Exception {
        TestServer.signIn(RuntimeEnvironment.getApplication(), email);
        // Clearing the stored session matters: with it, launch would skip the splash and go
        // straight to Home, as the second half of J1 shows.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clearSession();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts, so a view that is GONE or INVISIBLE reads as not shown; this is how
        // the tests check which form rows are hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String toast() {
        // Returns the most recent toast of the whole test, so a check made after a click that
        // raised no toast sees an older one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** J1: the start shows the splash's choices without a session and goes Home with one. */
    @Test
    public void startShowsSplashWithoutSessionAndHomeWithOne() throws Exception {
        launch();
        // With no session the container must hold the splash, and all four entry buttons must be
        // visible.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);
        assertTrue(shown(R.id.facebook_login_btn) && shown(R.id.google_login_btn) && shown(R.id.login_btn) && shown(R.id.signup_btn));

        // Signing in stores a session on the device, so the second launch must start HomeActivity
        // and finish itself instead of showing the splash.
        TestServer.signIn(activity, "j1.start@example.com");
        launch();
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
        assertTrue(activity.isFinishing());
    }

    /** J2: the login form signs in with e-mail and password; the token is stored and Home opens. */
    @Test
    public void emailSignInOpensHome() throws Exception {
        registered("j2.login@example.com");
        launch();
        click(activity, R.id.login_btn);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginSignUpFragment);
        // The login form shows the password row and the submit button but hides the
        // confirm-password row that only sign-up uses.
        assertTrue(shown(R.id.password_rl) && shown(R.id.login_signup_btn) && !shown(R.id.confirm_password_rl));

        type(activity, R.id.email_et, "j2.login@example.com");
        type(activity, R.id.password_et, "secret1");
        click(activity, R.id.login_signup_btn);
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
        assertFalse(TextUtils.isEmpty(AppPreferences.getInstance(activity).getAccessToken()));
    }

    /** J2 rules: an empty field shows its error, a wrong password the server's message; no session. */
    @Test
    public void emptyFieldAndWrongPasswordShowTheirErrors() throws Exception {
        registered("j2.wrong@example.com");
        launch();
        click(activity, R.id.login_btn);

        // The e-mail field is still empty here, so the e-mail check fires even though a password
        // is given; these toasts need no network, so reading them right after the click is enough.
        type(activity, R.id.password_et, "secret1");
        click(activity, R.id.login_signup_btn);
        assertEquals(activity.getString(R.string.valid_email), toast());

        type(activity, R.id.email_et, "j2.wrong@example.com");
        // Blanking the password while the e-mail is valid leaves only the password check to fail.
        type(activity, R.id.password_et, "");
        click(activity, R.id.login_signup_btn);
        assertEquals(activity.getString(R.string.valid_password), toast());

        type(activity, R.id.password_et, "secret2");
        click(activity, R.id.login_signup_btn);
        // A wrong password needs a server round trip, so the server's message is polled rather
        // than read once.
        assertTrue(waitFor(() -> "The user name or password is incorrect.".equals(toast())));
        // A refused login must leave no token and keep the onboarding screen open.
        assertTrue(TextUtils.isEmpty(AppPreferences.getInstance(activity).getAccessToken()));
        assertFalse(activity.isFinishing());
    }

    /** J3: sign-up and login forms switch; signing up registers with the device's country, signs in and opens Home. */
    @Test
    public void switchFormsThenSignUpOpensHome() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is set to Canada so the country field gets a known value, and the
        // finally block restores the old locale so later tests see the usual default.
        Locale.setDefault(Locale.CANADA);
        try {
            launch();
            click(activity, R.id.signup_btn);
            // Sign-up shows the name row, the confirm-password row and the next button, and its
            // footer offers the way to the login form.
            assertTrue(shown(R.id.name_rl) && shown(R.id.confirm_password_rl) && shown(R.id.next_btn));
            assertEquals(activity.getString(R.string.have_an_account), text(R.id.action_desc_tv));

            // One tap on the footer switches to login, hiding the name row and changing the footer
            // to its create-one label; the second tap switches back to sign-up.
            click(activity, R.id.action_layout);
            assertTrue(!shown(R.id.name_rl) && shown(R.id.login_signup_btn));
            assertEquals(activity.getString(R.string.create_one), text(R.id.action_name_tv));
            click(activity, R.id.action_layout);
            assertTrue(shown(R.id.name_rl) && shown(R.id.next_btn));

            type(activity, R.id.name_et, "Rosalind Franklin");
            type(activity, R.id.email_et, "j3.signup@example.com");
            type(activity, R.id.password_et, "helix51");
            type(activity, R.id.confirm_password_et, "helix51");
            // The hidden country field takes the device's country once the list has come.
            assertTrue(waitFor(() -> "Canada".equals(text(R.id.select_country_actv))));
            // Next is tapped only after the wait above has seen the country, so the request
            // carries it.
            click(activity, R.id.next_btn);
            assertEquals(HomeActivity.class.getName(), waitForStart(activity));
            // Success is checked on both sides: the server record holds the name and country id
            // 124, and the user stored on the device has the same full name.
            assertTrue(TestServer.user("j3.signup@example.com").contains("Rosalind Franklin"));
            assertEquals("Rosalind Franklin", AppPreferences.getInstance(activity).getUser().getFullName());
            assertTrue(TestServer.user("j3.signup@example.com").contains("\"countryId\":124"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** J3 rules: mismatched passwords are refused before the server; an e-mail already taken shows the server's message. */
    @Test
    public void signUpRefusesMismatchAndTakenEmail() throws Exception {
        registered("j3.taken@example.com");
        launch();
        click(activity, R.id.signup_btn);
        type(activity, R.id.name_et, "Ada Lovelace");
        type(activity, R.id.email_et, "j3.taken@example.com");
        type(activity, R.id.password_et, "engine1");
        // Passwords that differ are caught on the device: the mismatch toast appears straight
        // after the click, with no wait, before anything is sent.
        type(activity, R.id.confirm_password_et, "engine2");
        click(activity, R.id.next_btn);
        assertEquals(activity.getString(R.string.password_not_matched), toast());

        type(activity, R.id.confirm_password_et, "engine1");
        click(activity, R.id.next_btn);
        // Once the passwords match, the request goes out, and the server's taken-address message
        // must come back while the screen stays open.
        assertTrue(waitFor(() -> "Email 'j3.taken@example.com' is already taken.".equals(toast())));
        assertFalse(activity.isFinishing());
    }

    /** J4: the recover link of the sign-up form shows the e-mail form; sending shows the result and returns to the login form, which logs in. */
    @Test
    public void resetPasswordShowsResultAndReturnsToLogin() throws Exception {
        registered("j4.forgot@example.com");
        launch();
        click(activity, R.id.signup_btn);
        // The recover link sits on the sign-up form; tapping it leaves only the e-mail field and
        // the send button.
        click(activity, R.id.action_forgot_layout);
        assertTrue(shown(R.id.send_email_btn) && !shown(R.id.password_rl) && !shown(R.id.login_signup_btn));

        type(activity, R.id.email_et, "j4.forgot@example.com");
        click(activity, R.id.send_email_btn);
        // After sending, the screen waits for the answer, shows the result toast and returns to
        // the login form, and the server must have stored a mail for this address.
        assertTrue(waitFor(() -> shown(R.id.login_signup_btn)));
        assertEquals("Please check your email for your username and password", toast());
        assertTrue(shown(R.id.password_rl) && !shown(R.id.send_email_btn));
        assertTrue(TestServer.stored("mails").contains("j4.forgot@example.com"));

        // The e-mail is entered again, then the login form signs in with the account's known
        // password.
        type(activity, R.id.email_et, "j4.forgot@example.com");
        type(activity, R.id.password_et, "secret1");
        click(activity, R.id.login_signup_btn);
        assertEquals(HomeActivity.class.getName(), waitForStart(activity));
    }
}
