/*
 * Drives the Free videos screen opened from the Menu tab of a free user's HomeActivity, built
 * through the HomeScreens helpers. It checks the three section headings and that the newest free
 * video leads the first section. It then checks that tapping that video starts the video page with
 * it, and that the back arrow removes the screen.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.freevideos.views.FreeVideosFragment;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.home.views.HomeFragment;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;

import org.junit.Test;

import java.util.Arrays;

public class FreeVideosTest extends HomeScreens {

    /** J14: Menu > Free videos shows the free sections; a video opens its page; back returns to the menu. */
    @Test
    public void freeVideosScreenFromTheMenu() throws Exception {
        // Passing false keeps the user free, and tab position 4 is the Menu.
        HomeActivity activity = home("free@example.com", false);
        tab(activity, 4);
        tapRow(activity.findViewById(R.id.menu_rv), activity.getString(R.string.free_videos));
        View screen = fragment(activity, FreeVideosFragment.class).getView();
        RecyclerView sections = screen.findViewById(R.id.videos_rv);
        // Sections arrive from TestServer after a network answer, so waitFor runs the looper until
        // all three are bound. laidOut then binds every row, so that getChildAt(0) to
        // getChildAt(2) exist.
        waitFor(() -> sections.getAdapter().getItemCount() == 3);
        laidOut(sections);
        // Each section row's first visible text is its heading, in the order latest, top, aa.
        assertEquals(Arrays.asList(activity.getString(R.string.latest_free_videos), activity.getString(R.string.top_free_videos),
                activity.getString(R.string.aa_free_videos)), Arrays.asList(texts(sections.getChildAt(0)).get(0),
                texts(sections.getChildAt(1)).get(0), texts(sections.getChildAt(2)).get(0)));
        // Only free videos, newest first: Food Webs (401) leads the latest section.
        assertEquals("Food Webs", texts(sections.getChildAt(0)).get(2));

        // The first item of the first section's horizontal list is the newest free video. The
        // started intent carries it as the "video" parcelable extra.
        tap(((RecyclerView) sections.getChildAt(0).findViewById(R.id.videos_horizontal_rv)).getChildAt(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(401, ((Video) started.getParcelableExtra("video")).getVideoId());

        // After back, fragment(...) returns null because the screen is no longer in the fragment
        // manager.
        tap(screen.findViewById(R.id.back_iv));
        assertTrue(fragment(activity, HomeFragment.class).isVisible());
        assertEquals(null, fragment(activity, FreeVideosFragment.class));
    }
}
