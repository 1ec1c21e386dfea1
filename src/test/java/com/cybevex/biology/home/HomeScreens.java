/*
 * Shared base of the home-screen tests, run under Robolectric with TestServer started before each
 * test. home signs a user in and builds HomeActivity, and the other helpers tap views, lay lists
 * out and read them. UI work is posted to the main looper and runs only when the helpers idle it.
 * waitFor adds real sleeps for answers that arrive from other threads. texts flattens a view tree
 * into its visible strings, which the tests use to find rows and headings.
 */
package com.cybevex.biology.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the home-screen tests: a signed-in user's HomeActivity and reading its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeScreens {

    /**
     * The Robolectric application, used for sign-in, the API client, popup lookup and string
     * resources.
     */
    protected final Context app = RuntimeEnvironment.getApplication();

    /**
     * This runs before every subclass test, so TestServer is up before home() signs in.
     */
    @Before
    public void startServer() throws ReflectiveOperationException {
        TestServer.start();
        // A test that ended right after a ButterKnife click left its re-enabling post unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, which is why set takes null. Setting it to true lets the first
        // click of this test pass the debounce.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Lets the stand-in answer and the main looper run until the condition holds (at most 3 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 150 tries of 20 ms make the 3 s cap. The condition is checked before each sleep, so an
        // already true condition returns at once. On timeout it returns silently, and the caller's
        // next assertion reports the failure.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs the user in (a paying one when paying is true) and opens Home. */
    HomeActivity home(String email, boolean paying) throws Exception {
        // The session is stored in the application's preferences, which HomeActivity starts from.
        TestServer.signIn(app, email);
        if (paying) {
            // execute() runs the update synchronously, so the server has accepted the subscription
            // before the second signIn below.
            ApiService api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(app));
            api.updateUserSubscription("premium_monthly", "GPA.1", app.getPackageName(), "{}", 1L, "token-" + email,
                    "sig", "premium_monthly", 1, true).execute();
            TestServer.signIn(app, email);
        }
        // setup() takes the activity through create, start and resume. Idling then runs the work
        // it posted, such as the first fragment transactions.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view the way a user does, letting the main looper run before and after. */
    static void tap(View view) {
        // Idling before the click finishes pending layout and transactions, so the view is
        // attached. Idling after runs whatever the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home tab at this position (0 Dashboard ... 4 Menu). */
    static void tab(HomeActivity activity, int position) {
        tap(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).view);
    }

    /** Taps the row of the list that shows this text. */
    static void tapRow(RecyclerView rv, String text) {
        // Rows are bound only after layout, so getChildCount could be 0 without this. A row
        // matches only if the text is in one of its visible TextViews.
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                tap(rv.getChildAt(i));
                return;
            }
        }
        // The message lists every visible text of the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** Lays the list out on a tall screen, so that every row is bound. */
    static RecyclerView laidOut(RecyclerView rv) {
        // A 20000 px exact height lets every row of these short lists be bound at once. Rows
        // beyond that height would stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The activity's fragment of this class (the home tabs and the screens shown over them). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first instance in the fragment manager's order, or null when there is none.
        // Tests use the null to assert that a screen has closed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Taps the view that opens a popup menu, then the menu's item with this title. */
    void tapMenuItem(View opener, int title) {
        // The popup is read right after performClick from the shadow application's latest popup
        // window. No idle follows the item click, so callers idle when they need its effects.
        shadowOf(Looper.getMainLooper()).idle();
        opener.performClick();
        PopupWindow popup = shadowOf((android.app.Application) app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by the string of the title resource, not by id.
            if (((MenuItemImpl) list.getAdapter().getItem(i)).getTitle().toString().equals(app.getString(title))) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + app.getString(title));
    }

    /** The texts of the visible TextViews under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone subtree adds nothing, so hidden labels never match. The walk is
        // depth-first, giving texts in layout order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
