/*
 * Drives the popup menu on dashboard video cards of a signed-in Home and checks where each action
 * lands. Share must start a chooser, download must add to the AppPreferences queue and start
 * VideoDownloadService, and watch later must reach the server's user. Add to playlist must show
 * its dialog, and Remove must empty the watch-later list. The second test expects download to do
 * nothing more for a video that is already queued or already downloaded. The expected video ids
 * and titles come from TestServer's seeded dashboard of four sections.
 */
package com.cybevex.biology.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.service.VideoDownloadService;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.views.AddToPlaylistDialogFragment;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardMenuTest extends HomeScreens {

    /** J11: share, download, watch later and add to playlist from a dashboard card; remove from the watch-later list. */
    @Test
    public void cardMenuActions() throws Exception {
        String email = "cards@example.com";
        HomeActivity activity = home(email, false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        // Four sections must be bound before laying out, or getChildAt(3) would find no row.
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        laidOut(sections);
        // "All free videos": cards with a menu; the first is 101 "The Cell Membrane".
        View card = ((RecyclerView) sections.getChildAt(3).findViewById(R.id.videos_vertical_rv)).getChildAt(0);

        // Each action looks up popup_menu_iv again on the same card view, which stays the first
        // card throughout.
        tapMenuItem(card.findViewById(R.id.popup_menu_iv), R.string.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the shared text names the
        // card's video.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("The Cell Membrane"));

        tapMenuItem(card.findViewById(R.id.popup_menu_iv), R.string.menu_download);
        // This is asserted at once with no waitFor, so queueing the download is expected to happen
        // without a server round trip.
        assertEquals(activity.getString(R.string.video_added_in_download_queue), ShadowToast.getTextOfLatestToast());
        assertEquals(101, AppPreferences.getInstance(app).getPendingDownloadVideoList().get(0).getVideoId());
        assertEquals(VideoDownloadService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        tapMenuItem(card.findViewById(R.id.popup_menu_iv), R.string.menu_add_to_watch_later);
        // Watch later needs the server's answer, so the test waits for the toast before reading
        // the server state.
        waitFor(() -> activity.getString(R.string.added_to_watch_later).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.user(email).contains("\"watchLater\":[101]"));

        tapMenuItem(card.findViewById(R.id.popup_menu_iv), R.string.menu_add_to_playlist);
        waitFor(() -> fragment(activity, AddToPlaylistDialogFragment.class) != null);
        fragment(activity, AddToPlaylistDialogFragment.class).dismiss();

        // Menu > Watch later, then the card's Remove, confirmed.
        tab(activity, 4);
        // Tab index 4 is the menu, and its Watch later row opens a VideoListFragment.
        tapRow(activity.findViewById(R.id.menu_rv), activity.getString(R.string.watch_later));
        VideoListFragment list = fragment(activity, VideoListFragment.class);
        RecyclerView videos = list.getView().findViewById(R.id.videos_vertical_rv);
        // The one video is 101, added a few steps above.
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
        tapMenuItem(laidOut(videos).getChildAt(0).findViewById(R.id.popup_menu_iv), R.string.menu_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> videos.getAdapter().getItemCount() == 0);
        // Removal must empty the server's array as well as the list on screen.
        assertTrue(TestServer.user(email).contains("\"watchLater\":[]"));
    }

    /** Download from a card: a queued video is not queued twice, a downloaded one is not queued again. */
    @Test
    public void downloadQueuesAVideoOnce() throws Exception {
        HomeActivity activity = home("cards-queue@example.com", false);
        RecyclerView sections = activity.findViewById(R.id.videos_rv);
        waitFor(() -> sections.getAdapter().getItemCount() == 4);
        // This uses the second card of the last section; laidOut returns the list it lays out, so
        // the call chains.
        View menu = ((RecyclerView) laidOut(sections).getChildAt(3).findViewById(R.id.videos_vertical_rv)).getChildAt(1).findViewById(R.id.popup_menu_iv);
        AppPreferences prefs = AppPreferences.getInstance(app);

        tapMenuItem(menu, R.string.menu_download);
        // The second tap on the same video changes the toast to video_is_in_download_queue and
        // leaves the queue at one entry.
        tapMenuItem(menu, R.string.menu_download);
        assertEquals(activity.getString(R.string.video_is_in_download_queue), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getPendingDownloadVideoList().size());

        // Copying the pending list into the offline list marks the video as downloaded without
        // running the service. The video is now in both lists, and the expected toast is
        // video_already_downloaded, so the downloaded check must come before the queue check.
        prefs.setOfflineVideoList(prefs.getPendingDownloadVideoList());
        tapMenuItem(menu, R.string.menu_download);
        assertEquals(activity.getString(R.string.video_already_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getPendingDownloadVideoList().size());
    }
}
