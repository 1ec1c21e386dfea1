/*
 * Exercises search from Home: the search icon hides the ViewPager, and typing into the search view
 * fills a suggestions ListView. Picking a suggestion starts the video page, and submitting opens a
 * VideoListFragment with results or its empty message. find reaches the EditText and ListView
 * inside search_view by type, since the test has no ids for them.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;

import org.junit.Test;

import java.time.Duration;

public class SearchTest extends HomeScreens {

    /**
     * Depth-first search that may return the view itself, returns the first match, and returns
     * null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private ListView type(HomeActivity activity, String text) throws Exception {
        View searchView = activity.findViewById(R.id.search_view);
        find(searchView, EditText.class).setText(text);
        // Advances the looper's clock by 500 ms, so work posted with a delay after the text change
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView suggestions = find(searchView, ListView.class);
        // This waits only until an adapter is set; the caller checks the count and the visibility.
        waitFor(() -> suggestions.getAdapter() != null);
        return suggestions;
    }

    /** J13: typing shows matching titles, a suggestion opens its video, submitting lists the results. */
    @Test
    public void suggestionsOpenAVideoAndSubmittingListsResults() throws Exception {
        HomeActivity activity = home("search@example.com", false);
        tap(activity.findViewById(R.id.search_iv));
        assertEquals(View.GONE, activity.findViewById(R.id.view_pager).getVisibility());

        ListView suggestions = type(activity, "cell");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // "cell" matches three titles, and the first one's video has id 101, checked below in the
        // started intent.
        assertEquals(3, suggestions.getAdapter().getCount());
        assertEquals("The Cell Membrane", suggestions.getAdapter().getItem(0));
        suggestions.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, ((Video) started.getParcelableExtra("video")).getVideoId());

        // IME_ACTION_SEARCH submits the text still in the field. The idle runs the transaction
        // that adds the results fragment.
        find(activity.findViewById(R.id.search_view), EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        VideoListFragment results = fragment(activity, VideoListFragment.class);
        RecyclerView videos = results.getView().findViewById(R.id.videos_vertical_rv);
        waitFor(() -> videos.getAdapter().getItemCount() == 3);
        // The results screen is titled with the query itself.
        assertEquals("cell", ((TextView) results.getView().findViewById(R.id.screen_title_tv)).getText().toString());
        assertTrue(texts(laidOut(videos)).contains("Cell Division"));
    }

    /** A query that matches nothing offers no suggestions, and its results screen says so. */
    @Test
    public void aQueryWithoutMatchesShowsTheZeroCase() throws Exception {
        HomeActivity activity = home("search-none@example.com", false);
        tap(activity.findViewById(R.id.search_iv));
        ListView suggestions = type(activity, "zebra");
        // With no matches the suggestions list is hidden, not just left empty.
        assertEquals(View.GONE, suggestions.getVisibility());

        find(activity.findViewById(R.id.search_view), EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        TextView zeroCase = fragment(activity, VideoListFragment.class).getView().findViewById(R.id.zero_case_tv);
        // The empty message becomes visible only after the server's empty answer arrives.
        waitFor(() -> zeroCase.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_videos_available), zeroCase.getText().toString());
    }
}
