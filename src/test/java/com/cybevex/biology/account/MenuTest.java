/*
 * Robolectric tests for the home screen's Menu tab against the stub server: the header and its
 * items, night mode with an app restart, logout, the contact form with its validation, and paged
 * user rankings. Each test signs a user in through the shared screen helpers, clicks views, waits
 * for asynchronous replies and then asserts on views, toasts, preferences or the stub's stored
 * data. The private helpers find the menu fragment's view, click a menu row by its title string
 * and read a TextView's text.
 */
package com.cybevex.biology.account;

import static com.cybevex.biology.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.menu.views.ContactUsFragment;
import com.cybevex.biology.ui.menu.views.MenuFragment;
import com.cybevex.biology.ui.menu.views.UserRankingsFragment;
import com.cybevex.biology.ui.onboarding.views.OnBoardingActivity;
import com.cybevex.biology.ui.profile.views.EditProfileFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        // Must run before any screen is opened so the app's cached client and preferences are
        // rebuilt for this test's Application.
        TestServer.start();
    }

    private static View menu(HomeActivity home) {
        // Looks the fragment up on each call, so after a restart it returns the menu of whichever
        // activity is passed.
        return find(home, MenuFragment.class).getView();
    }

    private static void item(HomeActivity home, int title) {
        // Matches the row by its displayed string resolved from the resource, so the lookup
        // follows the same text the user sees.
        click(rowWith(menu(home).findViewById(R.id.menu_rv), home.getString(title)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J18: the header shows name and school (cached at the first start), the items; a profile edit reaches the header. */
    @Test
    public void headerAndItemsFollowTheProfile() throws Exception {
        home("menu-header@example.com"); // the first start caches the schools of the user's country
        // This second activity is the one under test; the first one only served to fill the cache.
        HomeActivity home = open();
        View menu = menu(home);
        assertEquals("Test User", text(menu, R.id.user_name_tv));
        assertEquals("Riverside School of Medicine", text(menu, R.id.medical_school_tv));
        assertNotNull(((android.widget.ImageView) menu.findViewById(R.id.user_iv)).getDrawable());
        for (int title : new int[]{R.string.free_videos, R.string.my_playlists, R.string.watch_later, R.string.contact_us,
                R.string.change_password, R.string.edit_profile, R.string.logout}) {
            // The title is the assertion message, so a failing run names the missing item.
            assertNotNull(home.getString(title), rowWith(menu.findViewById(R.id.menu_rv), home.getString(title)));
        }
        item(home, R.string.edit_profile);
        // The menu view captured before the edit is the one checked afterwards, so the header has
        // to update in place.
        View edit = find(home, EditProfileFragment.class).getView();
        ((TextView) edit.findViewById(R.id.name_et)).setText("Ada Lovelace");
        ((TextView) edit.findViewById(R.id.select_medical_school_actv)).setText("Lakeview Medical College");
        click(edit.findViewById(R.id.save_tv));
        // The save is asynchronous, so the name is polled; the school is checked only afterwards,
        // once the reply has been applied.
        assertTrue(waitFor(() -> "Ada Lovelace".equals(text(menu, R.id.user_name_tv))));
        assertEquals("Lakeview Medical College", text(menu, R.id.medical_school_tv));
    }

    /** Lets a test reach HomeActivity.restartApp, whose Runtime.exit(0) it turns into a SecurityException. */
    private static final class NoExit extends SecurityManager {
        /**
         * Permits every other check, so installing this manager does not block the test's own file
         * or reflection use.
         */
        @Override public void checkPermission(Permission perm) {
        }

        @Override public void checkExit(int status) {
            // The exit status goes into the message, so the test can assert that exit 0 was
            // requested.
            throw new SecurityException("exit " + status);
        }
    }

    /** J19: the switch stores night mode and restarts the app, which then opens on the Menu tab in the night theme. */
    @Test
    public void nightModeSwitchRestartsIntoTheNightTheme() throws Exception {
        HomeActivity home = home("night@example.com");
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            click(menu(home).findViewById(R.id.night_mode_switch));
            // Advances the main looper clock by 600 ms so the restart the switch sets off can run;
            // reaching fail means no exit was attempted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            fail("the app did not restart");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restoring the earlier manager lets later tests in the same JVM exit normally again.
            System.setSecurityManager(before);
        }
        // Robolectric records the started activity instead of launching it, so the restart intent
        // can be read back.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), restart.getComponent().getClassName());
        // Checked after the exit, showing the flag was written before the restart.
        assertTrue(AppPreferences.getInstance(home).isNightModeOn());

        // A new HomeActivity plays the relaunched app, built while the night flag is stored.
        HomeActivity night = open();
        TypedValue color = new TypedValue();
        // Resolves the theme's primary text colour and compares it with the night menu colour,
        // showing the night theme was applied.
        night.getTheme().resolveAttribute(R.attr.textColorPrimary, color, true);
        assertEquals(night.getColor(R.color.menu_icon_night), color.data);
        // Tab index 4 must be selected, the one the javadoc names as the Menu tab.
        assertEquals(4, ((TabLayout) night.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(((SwitchCompat) menu(night).findViewById(R.id.night_mode_switch)).isChecked());
    }

    /** J20: Logout asks, then clears the session and opens the start screen. */
    @Test
    public void logoutClearsTheSessionAndGoesToTheStart() throws Exception {
        HomeActivity home = home("logout@example.com");
        item(home, R.string.logout);
        // The session is cleared only once the confirmation dialog is answered.
        confirm();
        assertNull(AppPreferences.getInstance(home).getAccessToken());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), start.getComponent().getClassName());
    }

    /** J21: Contact us sends the message with the app's details; the stand-in keeps it and the screen closes. */
    @Test
    public void contactUsSendsTheMessage() throws Exception {
        HomeActivity home = home("contact@example.com");
        item(home, R.string.contact_us);
        ContactUsFragment contact = find(home, ContactUsFragment.class);
        // The form opens prefilled with the signed-in user's name.
        assertEquals("Test User", text(contact.getView(), R.id.name_et));
        ((TextView) contact.getView().findViewById(R.id.message_et)).setText("The kidney video has no sound.");
        click(contact.getView().findViewById(R.id.submit_btn));
        // The fragment being detached shows that the send finished and the screen closed.
        assertTrue(waitFor(() -> !contact.isAdded()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("has been received"));
        assertTrue(TestServer.stored("messages").contains("contact@example.com"));
        assertTrue(TestServer.stored("messages").contains("The kidney video has no sound."));
        // The app's version name and code lines are appended to the stored message body.
        assertTrue(TestServer.stored("messages").contains("App Version Name : 1.0"));
        assertTrue(TestServer.stored("messages").contains("App Version Code : 1"));
    }

    /** J21 rules: an empty name or message shows its error and sends nothing. */
    @Test
    public void contactUsNeedsANameAndAMessage() throws Exception {
        HomeActivity home = home("contact-empty@example.com");
        item(home, R.string.contact_us);
        View contact = find(home, ContactUsFragment.class).getView();
        // First submit: the name is still prefilled, so only the empty message can fail.
        click(contact.findViewById(R.id.submit_btn));
        assertEquals(home.getString(R.string.please_enter_message), ShadowToast.getTextOfLatestToast());
        ((TextView) contact.findViewById(R.id.message_et)).setText("Hello");
        ((TextView) contact.findViewById(R.id.name_et)).setText("");
        // Second submit: the message is filled and the name cleared, so now the name check fails.
        click(contact.findViewById(R.id.submit_btn));
        assertEquals(home.getString(R.string.valid_name), ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the stub, since its stored messages never mention this email.
        assertFalse(TestServer.stored("messages").contains("contact-empty@example.com"));
    }

    /** J24: the rankings show a first page of 20 users and load the next one when scrolled to the end. */
    @Test
    public void rankingsArePaged() throws Exception {
        ApiService api = signIn("ranked@example.com");
        // 22 registrations plus the signed-in user make 23 users, more than one page of 20, so a
        // second page exists.
        for (int i = 0; i < 22; i++) {
            Map<String, String> form = new HashMap<>();
            // i from 0 to 20 gives "Ranked 0" to "Ranked 20"; i = 21 gets the double-spaced name.
            form.put("fullName", i < 21 ? "Ranked " + i : "Mary  Ann");
            form.put("email", "ranked" + i + "@example.com");
            form.put("password", "secret1");
            form.put("confirmPassword", "secret1");
            api.register(form).execute();
        }
        HomeActivity home = open();
        // Opens the rankings directly rather than through a menu row.
        home.showUserRankings();
        idle();
        RecyclerView users = find(home, UserRankingsFragment.class).getView().findViewById(R.id.user_rankings_rv);
        // Exactly 20 rows means only the first page is loaded before any scroll.
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() == 20));
        // A user with no picture shows initials, here from a name with two spaces between its words.
        assertTrue(has(rowWith(users, "Mary  Ann"), "MA"));
        // The list needs a real 1080 by 400 size so the scroll below can reach its end and trigger
        // the next page.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 400);
        // A scroll far beyond the content moves to the last row.
        users.scrollBy(0, 100000);
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() > 20));
        // Finding "Ranked 20" shows rows past the first page were appended.
        assertNotNull(rowWith(users, "Ranked 20"));
    }
}
