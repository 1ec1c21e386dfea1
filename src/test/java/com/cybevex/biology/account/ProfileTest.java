/*
 * Robolectric tests for the Edit profile and Change password screens, opened from the Menu tab and
 * run against the stub server. They fill fields, press save and check toasts, the stub's stored
 * user, the session kept in preferences and, for passwords, a fresh token request. The rule tests
 * show that invalid input yields a toast and sends nothing, while a server-side error leaves the
 * screen open.
 */
package com.cybevex.biology.account;

import static com.cybevex.biology.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.profile.views.ChangePasswordFragment;
import com.cybevex.biology.ui.profile.views.EditProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode lets Bitmap.compress write real PNG bytes for the picked photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static View screen(HomeActivity home, int title, Class<? extends androidx.fragment.app.Fragment> screen) {
        // The menu is looked up on every call and the requested screen is found after the row
        // click, so one helper serves both screens.
        View menu = find(home, com.cybevex.biology.ui.menu.views.MenuFragment.class).getView();
        click(rowWith(menu.findViewById(R.id.menu_rv), home.getString(title)));
        return find(home, screen).getView();
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** J22: name, medical school and a photo from the picker are sent with UpdateUserProfile, kept, and the screen closes. */
    @Test
    public void editProfileSendsNameSchoolAndPhoto() throws Exception {
        HomeActivity home = home("profile@example.com");
        View edit = screen(home, R.string.edit_profile, EditProfileFragment.class);
        // The form opens prefilled from the stored session.
        assertEquals("Test User", ((TextView) edit.findViewById(R.id.name_et)).getText().toString());
        assertEquals("Riverside School of Medicine", ((TextView) edit.findViewById(R.id.select_medical_school_actv)).getText().toString());
        type(edit, R.id.name_et, "Rosalind Franklin");
        type(edit, R.id.select_medical_school_actv, "Lakeview Medical College");

        // The change-photo tap starts a chooser for a result; the test reads that request from the
        // shadow instead of showing a picker.
        click(edit.findViewById(R.id.change_photo_tv));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // A small 16 by 16 red PNG in the cache dir is enough to be sent as a picture.
        File photo = new File(home.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the chooser's result back with the file's URI as data, as a picker would return
        // it.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the result reach the screen before save is pressed.
        idle();
        click(edit.findViewById(R.id.save_tv));

        // The screen is gone once the reply is handled, so find returns null.
        assertTrue(waitFor(() -> find(home, EditProfileFragment.class) == null));
        assertEquals(home.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        String stored = TestServer.user("profile@example.com");
        assertTrue(stored.contains("\"fullName\":\"Rosalind Franklin\""));
        // The stub stores the id for the typed school name, 4282 for Lakeview here.
        assertTrue(stored.contains("\"medicalSchoolId\":4282"));
        // The stub keeps a relative ~/Uploads path, while the session holds it resolved against
        // the server address.
        assertTrue(stored.contains("\"picture\":\"~/Uploads/Profile/"));
        UserSession user = AppPreferences.getInstance(home).getUser();
        assertEquals("Rosalind Franklin", user.getFullName());
        assertEquals(4282, user.getMedicalSchoolId());
        assertTrue(user.getProfilePictureUrl().startsWith(System.getProperty("app.server") + "/Uploads/Profile/"));
    }

    /** J22 rules: a name that is not a name, or no medical school, shows its error and sends nothing. */
    @Test
    public void editProfileNeedsAValidNameAndASchool() throws Exception {
        HomeActivity home = home("profile-rules@example.com");
        View edit = screen(home, R.string.edit_profile, EditProfileFragment.class);
        // The school is still prefilled, so only the name can fail here.
        type(edit, R.id.name_et, "R2-D2");
        click(edit.findViewById(R.id.save_tv));
        assertEquals(home.getString(R.string.valid_name), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.name_et, "Rosalind");
        // With a valid name and the school cleared, the school check fails now.
        type(edit, R.id.select_medical_school_actv, "");
        click(edit.findViewById(R.id.save_tv));
        assertEquals(home.getString(R.string.valid_school), ShadowToast.getTextOfLatestToast());
        // The stub still holds the old name, so neither attempt was sent.
        assertTrue(TestServer.user("profile-rules@example.com").contains("\"fullName\":\"Test User\""));

        // Only the name changed: the server echoes only the name, and the school and picture stay.
        type(edit, R.id.select_medical_school_actv, "Riverside School of Medicine");
        click(edit.findViewById(R.id.save_tv));
        assertTrue(waitFor(() -> find(home, EditProfileFragment.class) == null));
        assertEquals("Rosalind", AppPreferences.getInstance(home).getUser().getFullName());
        // 4281 is the school the user registered with through signIn, kept because the reply
        // carried only the name.
        assertEquals(4281, AppPreferences.getInstance(home).getUser().getMedicalSchoolId());
    }

    /** J23: ChangePassword with the right current password; the new one then signs in. */
    @Test
    public void changePasswordTakesTheNewPassword() throws Exception {
        HomeActivity home = home("password@example.com");
        View screen = screen(home, R.string.change_password, ChangePasswordFragment.class);
        type(screen, R.id.current_password, "secret1");
        type(screen, R.id.new_password, "secret2");
        type(screen, R.id.confirm_new_password, "secret2");
        click(screen.findViewById(R.id.save_password));
        assertTrue(waitFor(() -> find(home, ChangePasswordFragment.class) == null));
        assertEquals(home.getString(R.string.password_changed_successfully), ShadowToast.getTextOfLatestToast());
        // A fresh ApiService checks the change on the server rather than in the app's state.
        ApiService api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(home));
        assertTrue(api.requestToken("password@example.com", "secret2", "password").execute().isSuccessful());
    }

    /** J23 rules: a mismatch is caught on the screen; a wrong current password comes back from the server as an error. */
    @Test
    public void changePasswordShowsMismatchAndWrongPassword() throws Exception {
        HomeActivity home = home("password-wrong@example.com");
        View screen = screen(home, R.string.change_password, ChangePasswordFragment.class);
        type(screen, R.id.current_password, "secret1");
        type(screen, R.id.new_password, "secret2");
        // The confirmation differs from the new password, so the screen rejects it without a
        // request.
        type(screen, R.id.confirm_new_password, "secret3");
        click(screen.findViewById(R.id.save_password));
        assertEquals(home.getString(R.string.match_password_error), ShadowToast.getTextOfLatestToast());

        // Now the passwords match but the current one is wrong, so the request goes out.
        type(screen, R.id.current_password, "wrong-one");
        type(screen, R.id.confirm_new_password, "secret2");
        click(screen.findViewById(R.id.save_password));
        // The progress wheel being hidden marks the end of the request, whose error is then shown
        // as a toast.
        assertTrue(waitFor(() -> screen.findViewById(R.id.progress_wheel).getVisibility() == View.GONE));
        assertEquals(home.getString(R.string.wrong_current_password), ShadowToast.getTextOfLatestToast());
        // The screen stays open after a failed change.
        assertNotNull(find(home, ChangePasswordFragment.class));
    }
}
