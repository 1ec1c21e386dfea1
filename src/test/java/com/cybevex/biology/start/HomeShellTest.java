/*
 * Tests HomeActivity's shell: five tabs whose titles follow the selection, the upgrade button for
 * a free user, the refresh of the stored subscription flag at start, and the end of the session on
 * a 401 answer. Each test prepares AppPreferences through TestServer.signIn before building the
 * activity, because the activity starts from that stored state. Ui.waitFor and Ui.waitForStart
 * wait for asynchronous answers and for the next started activity.
 */
package com.cybevex.biology.start;

import static com.cybevex.biology.start.Ui.waitFor;
import static com.cybevex.biology.start.Ui.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.onboarding.views.OnBoardingActivity;
import com.cybevex.biology.ui.onboarding.views.SplashFragment;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9 Home's shell (tabs, title, upgrade, subscription refresh) and J8 session expiry. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The wait ends once tab_layout can be found in the built activity.
     */
    private HomeActivity home() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tab_layout) != null);
        return activity;
    }

    /** J9: five tabs, the title follows the tab, and the free user's upgrade button opens Subscription. */
    @Test
    public void tabsTitleAndUpgrade() throws Exception {
        TestServer.signIn(app, "j9.home@example.com");
        HomeActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TextView title = activity.findViewById(R.id.view_name_tv);
        assertEquals(5, tabs.getTabCount());
        assertEquals(activity.getString(R.string.dashboard), title.getText().toString());

        int[] titles = {R.string.dashboard, R.string.categories, R.string.library, R.string.notifications, R.string.menu};
        // Going from 4 down to 0 makes the first click leave the Dashboard, so every title change
        // is observed. The loop ends back on the Dashboard.
        for (int i = 4; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            assertEquals(activity.getString(titles[i]), title.getText().toString());
        }

        View upgrade = activity.findViewById(R.id.upgrade);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        // waitForStart gives the class name of the next activity started by the click.
        assertEquals(SubscriptionActivity.class.getName(), waitForStart(activity));
    }

    /** J9 rule: at start the stored user's subscription flag is refreshed from the server. */
    @Test
    public void subscriptionStatusIsRefreshedAtStart() throws Exception {
        TestServer.signIn(app, "j9.refresh@example.com");
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The stored user is marked paying while the server still holds them as free.
        UserSession stale = prefs.getUser();
        stale.setFreeUser(false);
        prefs.setUser(stale);

        HomeActivity activity = home();
        // Right after setup the upgrade button is hidden, following the stale stored flag. The
        // flag then turns back to free once the server's answer is stored.
        assertEquals(View.GONE, activity.findViewById(R.id.upgrade).getVisibility());
        assertTrue(waitFor(() -> prefs.getUser().isFreeUser()));
    }

    /** J8: a 401 from the server clears the token and returns to the start, which shows the splash. */
    @Test
    public void unauthorisedAnswerEndsTheSession() throws Exception {
        TestServer.signIn(app, "j8.expired@example.com");
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The server does not know this token, so HomeActivity's first call gets a 401.
        prefs.setAccessToken("expired-token");

        HomeActivity activity = home();
        assertEquals(OnBoardingActivity.class.getName(), waitForStart(activity));
        assertTrue(TextUtils.isEmpty(prefs.getAccessToken()));

        // Robolectric does not launch the started activity, so a new OnBoardingActivity is built
        // to see what the start shows.
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SplashFragment);
    }
}
