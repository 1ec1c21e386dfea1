/*
 * Checks the trial prompts for free and paying users on the five home tabs, the Free videos screen
 * and a video page. TABS gives the fragment class for each tab position, so tab(activity, i) and
 * fragment(activity, TABS.get(i)) refer to the same screen. The one-argument tab overload only
 * reads the ViewPager's current item, which shows where See premium landed. videoPage returns to
 * the dashboard and launches the page of its first featured video.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.categories.views.CategoriesFragment;
import com.cybevex.biology.ui.dashboard.views.DashboardFragment;
import com.cybevex.biology.ui.freevideos.views.FreeVideosFragment;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.menu.views.MenuFragment;
import com.cybevex.biology.ui.myPlaylist.views.MyPlaylistFragment;
import com.cybevex.biology.ui.notification.views.NotificationListFragment;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class PremiumPromptsTest extends HomeScreens {

    /**
     * The order must match tab positions 0 to 4.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(DashboardFragment.class, CategoriesFragment.class,
            MyPlaylistFragment.class, NotificationListFragment.class, MenuFragment.class);

    /**
     * Each call takes the next started activity from the shadow, so later checks see only intents
     * started after it.
     */
    private static void trySubscription(FragmentActivity activity, View screen) {
        tap(screen.findViewById(R.id.try_premium_btn));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static int tab(HomeActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** Opens the page of the dashboard's featured video (a free one). */
    private static VideoPlayingActivity videoPage(HomeActivity activity) {
        // popBackStackImmediate pops synchronously, and the loop runs until the stack is empty.
        // FreeVideosFragment also has a videos_rv, so leaving it on top could make findViewById
        // return its list instead of the dashboard's.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        tab(activity, 0);
        RecyclerView featured = laidOut(activity.findViewById(R.id.videos_rv)).getChildAt(0).findViewById(R.id.videos_horizontal_rv);
        tap(featured.getChildAt(0));
        // The page is built from the started intent, so it receives the video extra just as a real
        // start would.
        return Robolectric.buildActivity(VideoPlayingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** J17: on every screen with them, Try premium opens Subscription and See premium selects the Categories tab. */
    @Test
    public void freeUserPromptsOpenSubscriptionOrCategories() throws Exception {
        HomeActivity activity = home("prompts@example.com", false);
        for (int i = 0; i < TABS.size(); i++) {
            tab(activity, i);
            View screen = fragment(activity, TABS.get(i)).getView();
            assertTrue(screen.findViewById(R.id.try_premium_btn).isShown());
            trySubscription(activity, screen);
            // Tab 1 is Categories itself, the tab See premium selects, so the button is not tapped
            // there.
            if (i != 1) {
                tap(screen.findViewById(R.id.see_premium_btn));
                assertEquals(1, tab(activity));
            }
        }
        tab(activity, 4);
        tapRow(activity.findViewById(R.id.menu_rv), activity.getString(R.string.free_videos));
        View free = fragment(activity, FreeVideosFragment.class).getView();
        trySubscription(activity, free);
        tap(free.findViewById(R.id.see_premium_btn));
        // On the Free videos screen, See premium also removes that screen before selecting
        // Categories.
        assertEquals(null, fragment(activity, FreeVideosFragment.class));
        assertEquals(1, tab(activity));

        // The video page of a free video offers the trial too.
        VideoPlayingActivity page = videoPage(activity);
        // android.R.id.content is the page's root, so try_premium_btn is found anywhere in it.
        trySubscription(page, page.findViewById(android.R.id.content));
    }

    /** A paying user (UpdateUserSubscription accepted by the server) is offered no trial anywhere (J10's paying branch too). */
    @Test
    public void payingUserSeesNoTrialPrompt() throws Exception {
        HomeActivity activity = home("paying@example.com", true);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        // A paying user's dashboard has four sections, and the fourth heading tells which list it
        // ends with.
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        // Its dashboard ends with trending videos instead of all free videos.
        assertEquals(activity.getString(R.string.trending_videos), texts(laidOut(sections).getChildAt(3)).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.upgrade).getVisibility());
        for (int i = 0; i < TABS.size(); i++) {
            tab(activity, i);
            View screen = fragment(activity, TABS.get(i)).getView();
            // The message names the fragment class, so a failure shows which tab still shows the
            // prompt.
            assertEquals(TABS.get(i).getSimpleName(), false, screen.findViewById(R.id.try_premium_btn).isShown());
        }
        // The loop ends on the Menu tab (4), so no tab tap is needed before tapping the row.
        tapRow(activity.findViewById(R.id.menu_rv), activity.getString(R.string.free_videos));
        assertEquals(View.GONE, fragment(activity, FreeVideosFragment.class).getView().findViewById(R.id.premium_layout_ll).getVisibility());
        assertEquals(View.GONE, videoPage(activity).findViewById(R.id.premium_layout_ll).getVisibility());
    }
}
