/*
 * Exercises the app's Retrofit client against TestServer without any UI. The tests register a
 * user, use the password grant with a wrong and then a right password, make authorised calls with
 * the stored token, and check how a 401 is handled. setUp starts the server and builds ApiService
 * from RetrofitClient's own client. That is why a token written into AppPreferences is expected to
 * show up on later calls.
 */
package com.cybevex.biology.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ServerSessionTest {

    private MyApplication app;
    private ApiService api;

    @Before
    public void setUp() {
        TestServer.start();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(app));
    }

    @Test
    public void passwordGrantGivesATokenThatAuthorisesLaterCalls() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("fullName", "Grace Hopper");
        form.put("email", "grace@example.com");
        form.put("password", "cobol59");
        form.put("confirmPassword", "cobol59");
        form.put("countryId", "428");
        form.put("medicalSchoolId", "4282");
        assertTrue(api.register(form).execute().isSuccessful());

        // "fortran" is not the registered password, so the grant is expected to fail with 400 and
        // a body that holds error_description.
        Response<UserSession> wrong = api.requestToken("grace@example.com", "fortran", "password").execute();
        assertEquals(400, wrong.code());
        assertTrue(wrong.errorBody().string().contains("error_description"));

        UserSession session = api.requestToken("grace@example.com", "cobol59", "password").execute().body();
        assertEquals("Grace Hopper", session.getFullName());
        assertFalse(TextUtils.isEmpty(session.getAccessToken()));
        // Only once the token is stored do the following calls expect to be authorised. Moving
        // this line down would turn them into unauthorised calls.
        AppPreferences.getInstance(app).setAccessToken(session.getAccessToken());

        assertTrue(api.getUserSubscriptionDetail().execute().body().isFreeUser());
        assertEquals(200, api.addVideoToWatchLater("301").execute().code());
        // The server's stored user must list 301 as its only watchLater entry. This proves the
        // call was saved, not just answered.
        assertTrue(TestServer.user("grace@example.com").contains("\"watchLater\":[301]"));
    }

    @Test
    public void unauthorisedAnswerClearsTheTokenAndEndsTheSession() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The server never issued this token, so the next call is expected to get a 401.
        prefs.setAccessToken("expired-token");

        assertEquals(401, api.getPlayLists().execute().code());
        // The token is already empty before the looper runs. Only the logout itself waits for the
        // main thread.
        assertTrue(TextUtils.isEmpty(prefs.getAccessToken()));

        // onSessionExpired posts the logout to the main thread, which opens the start screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedActivity();
        // Components are compared, so the started screen must be the package's launch activity
        // whatever the intent's flags or extras.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), start.getComponent());
    }
}
