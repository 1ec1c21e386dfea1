/*
 * Checks Home's dashboard tab against TestServer. Sections must load in a fixed order, the free
 * rows must show no lock, and card durations must be in mm:ss form. A tap must open
 * VideoPlayingActivity with its Video, and a tap during a reload must open nothing. Without a
 * connection, only a downloaded video may open. A failing or unreachable server must show the
 * error view with Retry. Recycled rows and cards must show their new item. The error test signs in
 * directly and swaps the server address between passes by clearing RetrofitClient's cached
 * Retrofit through reflection.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.dashboard.adapters.VideosAdapter;
import com.cybevex.biology.ui.dashboard.views.DashboardFragment;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;

import java.util.Arrays;

public class DashboardTest extends HomeScreens {

    /** J10: a free user's sections load in order; tapping the featured video opens its page. */
    @Test
    public void sectionsLoadAndTappingAVideoOpensItsPage() throws Exception {
        HomeActivity activity = home("dash@example.com", false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        laidOut(sections);
        String[] titles = new String[4];
        // The first text in each section row is its header title.
        for (int i = 0; i < 4; i++) titles[i] = texts(sections.getChildAt(i)).get(0);
        assertEquals(Arrays.asList(activity.getString(R.string.featured_videos), activity.getString(R.string.latest_free_videos),
                activity.getString(R.string.top_free_videos), activity.getString(R.string.aa_free_videos)), Arrays.asList(titles));

        // The free sections hold free videos only, so a free user finds none of them locked.
        for (int row = 1; row <= 2; row++) {
            // Rows 1 and 2 are the latest and top free sections asserted above.
            RecyclerView videos = laidOut(sections.getChildAt(row).findViewById(R.id.videos_horizontal_rv));
            // Only the cards that are laid out are checked, not every item in the adapter.
            for (int i = 0; i < videos.getChildCount(); i++) {
                assertEquals(View.GONE, videos.getChildAt(i).findViewById(R.id.video_locked_layout).getVisibility());
            }
        }
        // The cards of the last section show the server's minutes and seconds as they are.
        RecyclerView cards = laidOut(sections.getChildAt(3).findViewById(R.id.videos_vertical_rv));
        String duration = ((TextView) cards.getChildAt(0).findViewById(R.id.video_duration_tv)).getText().toString();
        // The value must be two digits, a colon and two digits, for example "05:00". The message
        // shows the actual text when the match fails.
        assertTrue(duration, duration.matches("\\d\\d:\\d\\d"));

        RecyclerView featured = sections.getChildAt(0).findViewById(R.id.videos_horizontal_rv);
        // performClick is called directly with no idle, and the started activity is recorded at
        // once.
        featured.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), started.getComponent().getClassName());
        // The Video travels under the "video" extra, and the first featured card is 101.
        assertEquals(101, ((Video) started.getParcelableExtra("video")).getVideoId());

        // While the sections load again, a tap on a card still shown opens nothing.
        View card = featured.getChildAt(0);
        // The card view is captured before the reload starts, and it is clicked with no idle in
        // between, so the tap lands while the sections are still reloading.
        fragment(activity, DashboardFragment.class).getPresenter().retry();
        card.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The test then lets the reload finish, so it ends with all four sections back.
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        assertEquals(4, sections.getAdapter().getItemCount());
    }

    /** Without a connection a tap offers Go offline instead of the page; a downloaded video still opens. */
    @Test
    public void withoutConnectionOnlyDownloadedVideosOpen() throws Exception {
        HomeActivity activity = home("dash-offline@example.com", false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        View featured = ((RecyclerView) laidOut(sections).getChildAt(0).findViewById(R.id.videos_horizontal_rv)).getChildAt(0);
        // No CONNECTIVITY_ACTION is sent here, so only the active network read at tap time changes
        // the result of the tap.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(featured);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_connection),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(activity.getString(R.string.go_offline),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_action)).getText().toString());

        AppPreferences prefs = AppPreferences.getInstance(app);
        // This Video carries only id 101. Marking it downloaded is expected to let the featured
        // card open, so the match is made by id.
        Video downloaded = new Gson().fromJson("{\"id\":101}", Video.class);
        prefs.setOfflineVideoList(Collections.singletonList(downloaded));
        tap(featured);
        assertEquals(VideoPlayingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A server that refuses the request, or can't be reached: the dashboard stops its progress and shows the failure with a retry action instead of sections. */
    @Test
    public void unreachableServerShowsTheErrorWithRetry() throws Exception {
        // The test signs in here instead of through home, because each Home has to be built only
        // after the server address changes.
        TestServer.signIn(app, "dash-down@example.com");
        // The static "retrofit" field is cleared before each pass, so the Home built next gets a
        // client for the new app.server value rather than the cached one.
        Field cached = RetrofitClient.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        // The first address appends "missing/" to the running test server's address, read before
        // this loop changes the property. The second is an address the client cannot reach.
        String[] servers = {System.getProperty("app.server") + "missing/", "http://127.0.0.1:9/"};
        // Each message pairs with the server at the same index. A refused request shows
        // something_went_wrong, and an unreachable server shows a message that names its host.
        String[] messages = {app.getString(R.string.something_went_wrong), "127.0.0.1"};
        for (int i = 0; i < servers.length; i++) {
            // The field is static, so it is set with a null target.
            cached.set(null, null);
            System.setProperty("app.server", servers[i]);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View error = activity.findViewById(R.id.error_case_view);
            waitFor(() -> error.getVisibility() == View.VISIBLE);
            // The error view's first text is the message and its second is the retry label.
            assertTrue(texts(error).get(0), texts(error).get(0).contains(messages[i]));
            assertEquals(activity.getString(R.string.retry_text), texts(error).get(1));
            assertEquals(View.GONE, ((View) error.getParent()).findViewById(R.id.progress_wheel).getVisibility());
            // No sections are bound while the error is shown.
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.videos_rv)).getAdapter().getItemCount());
        }
    }

    /** A recycled row shows only its new section's list, with one divider; a recycled card shows its video's category again. */
    @Test
    public void recycledRowsAndCardsShowTheirNewItem() throws Exception {
        HomeActivity activity = home("dash-recycle@example.com", false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = sections.getAdapter();
        // A holder is created outside the list with view type 0 and bound by hand, as if it had
        // been recycled.
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(sections, 0);
        rows.onBindViewHolder(row, 3);
        // Binding position 3 twice must still leave only one divider on its vertical list.
        rows.onBindViewHolder(row, 3);
        RecyclerView vertical = row.itemView.findViewById(R.id.videos_vertical_rv);
        assertEquals(1, vertical.getItemDecorationCount());
        // Binding the same holder to position 0 must hide the vertical list and show the
        // horizontal one.
        rows.onBindViewHolder(row, 0);
        assertEquals(View.GONE, vertical.getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.videos_horizontal_rv).getVisibility());

        // Only setVideos and binding are used here, so the adapter is built with false and three
        // nulls.
        VideosAdapter adapter = new VideosAdapter(false, null, null, null);
        // Video 1 has no categoryName and video 2 has one.
        adapter.setVideos(Arrays.asList(new Gson().fromJson("{\"id\":1,\"title\":\"A\",\"duration\":\"05:00\",\"isFreeVideo\":true}", Video.class),
                new Gson().fromJson("{\"id\":2,\"title\":\"B\",\"duration\":\"05:00\",\"isFreeVideo\":true,\"categoryName\":\"Genetics\"}", Video.class)));
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(vertical, 0);
        adapter.onBindViewHolder(card, 0);
        // Binding video 2 after video 1 on the same card must show the category again, with video
        // 2's name.
        adapter.onBindViewHolder(card, 1);
        TextView category = card.itemView.findViewById(R.id.category_name_tv);
        assertEquals(View.VISIBLE, category.getVisibility());
        assertEquals("Genetics", category.getText().toString());
    }
}
