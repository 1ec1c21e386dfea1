/*
 * Runs the subscription purchase through SubscriptionActivity against the test server and the
 * app's BillingClient, whose holdPurchase sets which purchase is waiting. openPlans builds the
 * screen and waits until its progress wheel is GONE before any tap, and the action button then
 * starts the purchase. With no held purchase the user stays free on the device and on the server.
 * With one, the server stores the subscription, the stored user becomes paid and
 * PaymentSuccessActivity leads Home. tearDown clears the held purchase so no test starts with one.
 */
package com.cybevex.biology.video;

import static com.cybevex.biology.video.VideoPageTest.click;
import static com.cybevex.biology.video.VideoPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.subscription.views.PaymentSuccessActivity;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private Context app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingClient.holdPurchase(null);
    }

    private SubscriptionActivity openPlans() throws InterruptedException {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(app, SubscriptionActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void unpaidBillingKeepsTheUserFreeAndAHeldPurchaseSubscribes() throws Exception {
        TestServer.signIn(app, "subscriber@example.com");
        SubscriptionActivity screen = openPlans();
        click(screen.findViewById(R.id.action_btn));
        // With nothing held, the failure shows only as the error text in the server's stored logs;
        // the screen stays open and starts nothing.
        waitFor(() -> TestServer.stored("logs").contains("Error Code: 1"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(AppPreferences.getInstance(app).getUser().isFreeUser());
        // The user is still free both in AppPreferences and in the server's record.
        assertTrue(TestServer.user("subscriber@example.com").contains("\"free\":true"));

        BillingClient.holdPurchase("premium_monthly");
        // A new screen is opened after holdPurchase so that its purchase finds premium_monthly
        // held.
        SubscriptionActivity again = openPlans();
        click(again.findViewById(R.id.action_btn));
        // The screen finishing marks the end of the subscribe flow, and the server and stored user
        // are checked only after it.
        waitFor(again::isFinishing);
        assertTrue(TestServer.user("subscriber@example.com").contains("\"free\":false"));
        assertTrue(TestServer.user("subscriber@example.com").contains("\"subscriptionId\":\"premium_monthly\""));
        assertFalse(AppPreferences.getInstance(app).getUser().isFreeUser());

        Intent success = shadowOf(again).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen shows subscribed_msg, and its button opens Home.
        PaymentSuccessActivity done = Robolectric.buildActivity(PaymentSuccessActivity.class, success).setup().get();
        assertEquals(app.getString(R.string.subscribed_msg), ((TextView) done.findViewById(R.id.message_tv)).getText().toString());
        click(done.findViewById(R.id.action_btn));
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** A subscribe request that fails leaves the user free and lets back leave the screen again. */
    @Test
    public void aFailedSubscribeRequestLetsBackLeave() throws Exception {
        TestServer.signIn(app, "subscriber-offline@example.com");
        BillingClient.holdPurchase("premium_monthly");
        SubscriptionActivity screen = openPlans();
        // The cached Retrofit instance is cleared and app.server changed only after the plans have
        // loaded, so only the subscribe request goes to the new address, where it fails.
        Field cached = RetrofitClient.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        cached.set(null, null);
        System.setProperty("app.server", "http://127.0.0.1:9/");
        click(screen.findViewById(R.id.action_btn));
        // Back is pressed on each poll until the screen accepts it and finishes; a screen that
        // stays open fails the assertion below.
        waitFor(() -> {
            screen.onBackPressed();
            return screen.isFinishing();
        });
        assertTrue(screen.isFinishing());
        // Nothing is started after the failure, and the stored user stays free.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(AppPreferences.getInstance(app).getUser().isFreeUser());
    }
}
