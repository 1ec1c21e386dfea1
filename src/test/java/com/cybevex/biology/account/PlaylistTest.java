/*
 * Robolectric tests for the Library tab, playlists and watch later against the stub server. Each
 * test prepares data through the API after signIn, opens the home screen, navigates by clicking
 * tabs, rows and card popup menus, and checks both the lists on screen and the user state the stub
 * reports. Two tests call presenters directly twice in a row, using awaitServer to let the server
 * reply without running the main looper, to check that a second removal by position still hits the
 * right entry once the first reply lands.
 */
package com.cybevex.biology.account;

import static com.cybevex.biology.account.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.presenter.MyPlaylistPresenter;
import com.cybevex.biology.videolist.presenter.VideoListPresenter;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.menu.views.MenuFragment;
import com.cybevex.biology.ui.myPlaylist.views.MyPlaylistFragment;
import com.cybevex.biology.ui.videoList.views.VideoListFragment;
import com.cybevex.biology.ui.videoPlaying.views.AddToPlaylistDialogFragment;
import com.cybevex.biology.ui.videoPlaying.views.CreateNewPlaylistDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static View library(HomeActivity home) {
        // Selects tab 0 first, so the click on tab 2 always changes the selection, even when the
        // Library was already showing.
        click(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).view);
        click(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).view);
        return find(home, MyPlaylistFragment.class).getView();
    }

    private static RecyclerView videoList(HomeActivity home, String title) throws Exception {
        View list = find(home, VideoListFragment.class).getView();
        RecyclerView rv = list.findViewById(R.id.videos_vertical_rv);
        // Waits for an adapter, at least one row and the given title, so a list still loading or
        // showing another list's rows is not taken; the title doubles as the failure message.
        assertTrue(title, waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rowWith(rv, title) != null));
        return rv;
    }

    /** J25: the Library tab lists the playlists and opens the history, the downloaded videos and each playlist (J27: watch later). */
    @Test
    public void libraryOpensEachList() throws Exception {
        ApiService api = signIn("library@example.com");
        // The playlist exists before the screen opens, so it has to come from the first load.
        api.createPlayList("Revision").execute();
        List<Video> related = api.getRelatedVideos("101", "en").execute().body();
        // Puts the first related video into preferences as the only downloaded one, without any
        // download.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setOfflineVideoList(related.subList(0, 1));
        HomeActivity home = open();
        View library = library(home);
        RecyclerView playlists = library.findViewById(R.id.playlist_rv);
        assertTrue(waitFor(() -> rowWith(playlists, "Revision") != null));

        click(library.findViewById(R.id.history_layout));
        videoList(home, "The Cell Membrane");
        // Back returns to the Library view fetched earlier, so the same library reference stays
        // usable for the next click.
        home.onBackPressed();
        idle();
        click(library.findViewById(R.id.downloaded_videos_layout));
        videoList(home, related.get(0).getTitle());
        home.onBackPressed();
        idle();
        click(rowWith(playlists, "Revision"));
        View list = find(home, VideoListFragment.class).getView();
        // A new playlist has no videos, so the list shows its zero-case text with the playlist's
        // name as the title.
        assertTrue(waitFor(() -> list.findViewById(R.id.zero_case_tv).getVisibility() == View.VISIBLE));
        assertEquals("Revision", ((TextView) list.findViewById(R.id.screen_title_tv)).getText().toString());
    }

    /** J26: from a list's card menu a new playlist is made with the video; opened, emptied and deleted from the Library. */
    @Test
    public void createFillEmptyAndDeleteAPlaylist() throws Exception {
        ApiService api = signIn("playlists@example.com");
        // The reply is discarded; the request is made for what it records on the stub for this
        // user, which the history list then shows.
        api.getRelatedVideos("101", "en").execute();
        HomeActivity home = open();
        View library = library(home);
        click(library.findViewById(R.id.history_layout));
        click(rowWith(videoList(home, "The Cell Membrane"), "The Cell Membrane").findViewById(R.id.popup_menu_iv));
        popup(home.getString(R.string.menu_add_to_playlist));
        RecyclerView choices = find(home, AddToPlaylistDialogFragment.class).getView().findViewById(R.id.playlist_rv);
        assertTrue(waitFor(() -> choices.getAdapter().getItemCount() > 0));
        // The create-new row opens the naming dialog that follows.
        click(rowWith(choices, home.getString(R.string.create_new_playlist)));
        View create = find(home, CreateNewPlaylistDialogFragment.class).getView();
        ((TextView) create.findViewById(R.id.playlist_name_et)).setText("Anatomy");
        click(create.findViewById(R.id.ok_btn));
        // The regex wants a playlist named Anatomy whose items map one numeric key to video 101,
        // showing the video was added when the playlist was made.
        assertTrue(waitFor(() -> TestServer.user("playlists@example.com").matches(".*\"name\":\"Anatomy\",\"items\":\\{\"\\d+\":101}.*")));
        home.onBackPressed();
        idle();
        RecyclerView playlists = library(home).findViewById(R.id.playlist_rv);
        assertTrue(waitFor(() -> rowWith(playlists, "Anatomy") != null));
        // With a playlist present, the Library's zero-case text must be hidden.
        assertEquals(View.GONE, library(home).findViewById(R.id.zero_case_tv).getVisibility());
        click(rowWith(playlists, "Anatomy"));
        RecyclerView videos = videoList(home, "The Cell Membrane");
        click(rowWith(videos, "The Cell Membrane").findViewById(R.id.popup_menu_iv));
        popup(home.getString(R.string.menu_remove_from_playlist));
        confirm();
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 0));
        // Once emptied, the stub keeps the playlist with an empty items object.
        assertTrue(TestServer.user("playlists@example.com").contains("\"name\":\"Anatomy\",\"items\":{}"));
        home.onBackPressed();
        idle();
        click(rowWith(playlists, "Anatomy").findViewById(R.id.popup_menu_iv));
        popup(home.getString(R.string.delete_playlist));
        confirm();
        assertTrue(waitFor(() -> rowWith(playlists, "Anatomy") == null));
        // After the delete the stub's playlists array is empty.
        assertTrue(TestServer.user("playlists@example.com").contains("\"playlists\":[]"));
    }

    /** J26 rule: a second playlist deleted before the first one's reply is shown still leaves the right one, and both go. */
    @Test
    public void twoPlaylistsDeletedInARowBothLeaveTheList() throws Exception {
        ApiService api = signIn("playlists-two@example.com");
        api.createPlayList("First").execute();
        api.createPlayList("Second").execute();
        HomeActivity home = open();
        RecyclerView playlists = library(home).findViewById(R.id.playlist_rv);
        assertTrue(waitFor(() -> rowWith(playlists, "Second") != null));
        MyPlaylistPresenter presenter = find(home, MyPlaylistFragment.class).getPresenter();
        // Positions refer to the list as shown: the first delete's reply is not yet applied when
        // the second is asked, so Second is still at 1.
        presenter.deletePlaylist(0);
        awaitServer(() -> !TestServer.user("playlists-two@example.com").contains("\"name\":\"First\""));
        presenter.deletePlaylist(1);
        awaitServer(() -> !TestServer.user("playlists-two@example.com").contains("\"name\":\"Second\""));
        // Running the looper applies both replies; both rows must be gone, not one entry removed
        // twice.
        assertTrue(waitFor(() -> rowWith(playlists, "First") == null && rowWith(playlists, "Second") == null));
    }

    /** Waits, without running the main looper, until the server has done the change and its reply is on its way. */
    private static void awaitServer(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 20 ms, about 4 s, then sleeps 200 ms more so the reply reaches
        // the client; it returns even if done never became true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(20);
        Thread.sleep(200);
    }

    /** J27: Menu > Watch later lists the video; Remove takes it off the list and off the server, also twice in a row. */
    @Test
    public void watchLaterListAndRemove() throws Exception {
        ApiService api = signIn("later@example.com");
        // Three videos, so the list shows The Heart and two others.
        api.addVideoToWatchLater("302").execute();
        api.addVideoToWatchLater("303").execute();
        api.addVideoToWatchLater("301").execute();
        HomeActivity home = open();
        View menu = find(home, MenuFragment.class).getView();
        click(rowWith(menu.findViewById(R.id.menu_rv), home.getString(R.string.watch_later)));
        RecyclerView videos = videoList(home, "The Heart");
        click(rowWith(videos, "The Heart").findViewById(R.id.popup_menu_iv));
        popup(home.getString(R.string.menu_remove));
        confirm();
        // Two rows remain after the removal through the card menu.
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 2));
        VideoListPresenter presenter = find(home, VideoListFragment.class).getPresenter();
        // Same position check as for playlists: index 1 must still name the other remaining video
        // while the first removal's reply is unapplied.
        presenter.removeFromWatchLater(0);
        // Matches a watchLater array holding exactly one numeric id, meaning the first removal is
        // done on the server.
        awaitServer(() -> TestServer.user("later@example.com").matches(".*\"watchLater\":\\[\\d+].*"));
        presenter.removeFromWatchLater(1);
        awaitServer(() -> TestServer.user("later@example.com").contains("\"watchLater\":[]"));
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 0));
    }
}
