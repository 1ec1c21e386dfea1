/*
 * Test helper that drives the stub server by reflection and resets app singletons between tests.
 * start must run before a test touches the app: it reads the server URL, publishes it as a system
 * property, nulls cached static instances and sets online mode. stored and user read the stub's
 * state back for assertions, and signIn yields a logged-in user whose token and session are
 * already in preferences.
 */
package com.cybevex.biology;

import android.content.Context;

import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.prefs.SharedPrefsHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the server stand-in (stubs/server, com.cybevex.biology.stub.StubServer) once per test JVM
 * and points the app at it through the system property "app.server". The stand-in is loaded by the
 * system class loader, so every Robolectric sandbox shares the one server and its clock is real.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Call at the start of each test. Also drops the app's cached HTTP client and preferences, which
     * otherwise stay bound to the Application of the first test that made them (the local broadcast
     * manager too, so screens left open by an earlier test hear nothing), and puts the app back
     * in online mode.
     */
    public static String start() {
        String url = (String) call("url");
        // Set before the caches are cleared, so the next client built picks up this test's server
        // address.
        System.setProperty("app.server", url);
        reset(RetrofitClient.class, "retrofit");
        reset(AppPreferences.class, "instance");
        reset(SharedPrefsHelper.class, "instance");
        reset(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
        set(MyApplication.class, "onlineMode", true);
        return url;
    }

    /** The stand-in's stored "messages", "mails", "logs" or "comments", as JSON text. */
    public static String stored(String what) {
        return (String) call("stored", what);
    }

    /** What the stand-in keeps for this user (watch later, history, playlists, points, ...) as JSON text, or null. */
    public static String user(String email) {
        return (String) call("user", email);
    }

    /**
     * Registers the user (password "secret1") unless known, signs in with the password grant through
     * the app's ApiService and stores the session as the app does after a login.
     */
    public static UserSession signIn(Context context, String email) throws IOException {
        ApiService api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(context));
        // A null answer from the stub means the email is unknown, so registration runs only the
        // first time an address is used in a JVM.
        if (user(email) == null) {
            Map<String, String> form = new HashMap<>();
            form.put("fullName", "Test User");
            form.put("email", email);
            form.put("password", "secret1");
            form.put("confirmPassword", "secret1");
            form.put("countryId", "428");
            form.put("medicalSchoolId", "4281");
            // The registration response is not inspected; only the token request below decides
            // what comes back.
            api.register(form).execute();
        }
        // Retrofit leaves body() null on a refused request, so a failed sign-in ends the test at
        // the next line.
        UserSession session = api.requestToken(email, "secret1", "password").execute().body();
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.setAccessToken(session.getAccessToken());
        prefs.setUser(session);
        prefs.setLanguageCode("en");
        return session;
    }

    private static Object call(String method, String... args) {
        try {
            // Going through the system loader, not this class's loader, is what makes shared
            // return the same instance in every sandbox; a sandbox-loaded copy would hold its own
            // state.
            Class<?> type = ClassLoader.getSystemClassLoader().loadClass("com.cybevex.biology.stub.StubServer");
            Object server = type.getMethod("shared").invoke(null);
            // Every stub method is looked up with String parameters only, so the signature is
            // built from the argument count; for example call("user", email) finds user(String)
            // and call("url") a no-argument url().
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return type.getMethod(method, types).invoke(server, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a wrong method name, become unchecked so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> type, String field) {
        set(type, field, null);
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            // getDeclaredField finds only fields declared by that exact class, and setting with a
            // null target works only because these fields are static.
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
