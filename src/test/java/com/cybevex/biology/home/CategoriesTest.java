/*
 * Checks Home's categories tab against TestServer's seeded catalogue. The tab must show its title
 * and list each category with its video count, and tapping a category must open a
 * VideoListFragment with that chapter's videos. The second test runs the same path once for a free
 * user and once for a paying user. A premium video must be locked, have no menu and lead to
 * Subscription for the free user, and be open and playable for the paying user.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.ui.categories.views.CategoriesFragment;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;

import org.junit.Test;

import java.util.Arrays;

public class CategoriesTest extends HomeScreens {

    /** J12: the categories tab lists each category with its video count; a category opens its chapter list. */
    @Test
    public void categoriesShowCountsAndOpenTheirChapterList() throws Exception {
        HomeActivity activity = home("chapters@example.com", false);
        // Tab index 1 is the categories tab; its title is read from view_name_tv.
        tab(activity, 1);
        assertEquals(activity.getString(R.string.categories), ((TextView) activity.findViewById(R.id.view_name_tv)).getText().toString());
        RecyclerView categories = fragment(activity, CategoriesFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> categories.getAdapter().getItemCount() == 4);
        // texts gives the rows' strings in layout order, so each category name is followed by its
        // count. A count reads as the number, a space and R.string.videos, for example "3 videos"
        // for Cell Biology.
        assertEquals(Arrays.asList("Cell Biology", "3 " + activity.getString(R.string.videos), "Genetics", "3 " + activity.getString(R.string.videos),
                "Human Physiology", "3 " + activity.getString(R.string.videos), "Ecology", "2 " + activity.getString(R.string.videos)),
                texts(laidOut(categories)));

        tapRow(categories, "Ecology");
        VideoListFragment chapter = fragment(activity, VideoListFragment.class);
        RecyclerView videos = chapter.getView().findViewById(R.id.videos_vertical_rv);
        // Ecology is expected to hold 2 videos, the same number its row showed.
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals("Ecology", ((TextView) chapter.getView().findViewById(R.id.screen_title_tv)).getText().toString());
        // containsAll ignores order and any other text on the cards.
        assertTrue(texts(laidOut(videos)).containsAll(Arrays.asList("Food Webs", "The Carbon Cycle")));
    }

    /** In a chapter, a free user's premium videos are locked, have no menu and lead to Subscription; a paying user's are open. */
    @Test
    public void premiumVideosAreLockedForFreeUsersOnly() throws Exception {
        // Each pass signs in a different user and builds a new Home, so the second pass starts
        // fresh rather than reusing the first.
        for (boolean paying : new boolean[] {false, true}) {
            HomeActivity activity = home(paying ? "chapters-paid@example.com" : "chapters-free@example.com", paying);
            tab(activity, 1);
            RecyclerView categories = fragment(activity, CategoriesFragment.class).getView().findViewById(R.id.recycler_view);
            waitFor(() -> categories.getAdapter().getItemCount() == 4);
            tapRow(categories, "Cell Biology");
            RecyclerView videos = fragment(activity, VideoListFragment.class).getView().findViewById(R.id.videos_vertical_rv);
            // Cell Biology is expected to hold 3 videos, matching its count above.
            waitFor(() -> videos.getAdapter().getItemCount() == 3);
            View premium = laidOut(videos).getChildAt(1);   // 102 "Mitochondria and Energy", premium
            // The lock and the menu are shown in opposite cases: the free user sees the lock and
            // no menu, and the paying user sees the reverse.
            assertEquals(paying ? View.GONE : View.VISIBLE, premium.findViewById(R.id.video_locked_layout).getVisibility());
            assertEquals(paying ? View.VISIBLE : View.GONE, premium.findViewById(R.id.popup_menu_iv).getVisibility());
            tap(premium);
            // The started activity is read from this pass's own Home, so the first pass's start
            // cannot be picked up here.
            assertEquals(paying ? VideoPlayingActivity.class.getName() : SubscriptionActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
