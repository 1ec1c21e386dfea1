/*
 * Robolectric tests of the video page (VideoPlayingActivity) that drive it the way a user would
 * and check the results on its views, its player and the server's user records. Each test starts
 * TestServer, signs an account in and reads a video from the server's latest English list. It then
 * builds the page from the intent that VideoPlayingActivity.start produces and uses it through
 * clicks, popup menus and dialogs. Asynchronous work is awaited with waitFor, which sleeps and
 * idles the main looper in turns. Results are read from the page's views and from the ExoPlayer
 * Player, which the page, the recreated page and the full-screen page share. They are also read
 * from the user record TestServer.user returns, matched as raw JSON text.
 */
package com.cybevex.biology.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.subscription.views.SubscriptionActivity;
import com.cybevex.biology.ui.videoPlaying.views.FullScreenVideoActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {

    /**
     * The Robolectric application, cast to MyApplication because TestServer.signIn and
     * RetrofitClient.getClient take it.
     */
    private MyApplication app;
    /**
     * Retrofit service for calls the test makes itself, such as recording a subscription in
     * signInPaying.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // Runs before every test, because every test reads its videos and user records from this
        // server.
        TestServer.start();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(app));
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so the player VideoPlayer.getInstance
        // returns is released before the next test opens a page.
        VideoPlayer.getInstance().release();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 150 times with 20 ms sleeps, which is at most about 3 s of sleeping. It
        // returns quietly when time runs out, so each caller asserts its condition again
        // afterwards.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs the main-thread tasks queued so far, such as network answers posted back by
            // Retrofit; the page updates only when the test idles the looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The video as the server lists it. */
    static Video video(int id) throws Exception {
        // Fetches the latest English list synchronously with execute() and returns the entry with
        // this id, so the test holds the Video exactly as the server sends it, with its
        // description and preview URL.
        ApiService api = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(RuntimeEnvironment.getApplication()));
        // Retrofit's body() is null for an error response, so a failed request ends here with a
        // NullPointerException rather than the AssertionError below.
        for (Video v : api.getVideosByTypeAndLanguage("getlatestvideos", "en").execute().body()) if (v.getVideoId() == id) return v;
        throw new AssertionError("no video " + id);
    }

    /** Starts the page as the lists do (VideoPlayingActivity.start) and returns the started intent. */
    static Intent open(Video v) {
        // A bare Activity serves as the caller, because start needs an Activity to start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayingActivity.start(host, v);
        // Robolectric only records the started intent and launches nothing, so each test either
        // builds the page from it or checks where it points.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void openVideoShowsDetailsRelatedVideosAndStream() throws Exception {
        TestServer.signIn(app, "page@example.com");
        Video premium = video(102);
        // Premium video 102, opened by an account without a subscription, leads to
        // SubscriptionActivity instead of the page.
        assertEquals(SubscriptionActivity.class.getName(), open(premium).getComponent().getClassName());

        Video free = video(101);
        // setup() runs create, start, postCreate, resume and visible, so the views are filled
        // before they are read.
        VideoPlayingActivity page = Robolectric.buildActivity(VideoPlayingActivity.class, open(free)).setup().get();
        assertEquals("The Cell Membrane", ((TextView) page.findViewById(R.id.video_name_tv)).getText().toString());
        assertEquals("Cell Biology", ((TextView) page.findViewById(R.id.video_category_tv)).getText().toString());
        assertEquals(free.getDescription(), ((TextView) page.findViewById(R.id.video_description_tv)).getText().toString());
        Player player = ((PlayerView) page.findViewById(R.id.player_view)).getPlayer();
        assertEquals(free.getPreviewUrl(), player.getCurrentMediaItem().playbackProperties.uri.toString());

        RecyclerView related = page.findViewById(R.id.videos_vertical_rv);
        // Related videos come from a separate request, so the adapter may at first be missing or
        // empty; the expected 2 comes from the server's data for video 101.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 2);
        assertEquals(2, related.getAdapter().getItemCount());
    }

    @Test
    public void fullScreenSpeedAndDescriptionToggle() throws Exception {
        TestServer.signIn(app, "fullscreen@example.com");
        Video free = video(301);
        ActivityController<VideoPlayingActivity> pageController = Robolectric.buildActivity(VideoPlayingActivity.class, open(free)).setup();
        VideoPlayingActivity page = pageController.get();
        View description = page.findViewById(R.id.video_description_tv);
        // The first tap must make the description visible and the second must hide it, so the
        // toggle flips the state on every tap.
        click(page.findViewById(R.id.description_visibility_toggle_iv));
        assertEquals(View.VISIBLE, description.getVisibility());
        click(page.findViewById(R.id.description_visibility_toggle_iv));
        assertEquals(View.GONE, description.getVisibility());

        click(page.findViewById(R.id.exo_player_speed_iv));
        // The speed icon opens a popup menu; picking 1.5x must change the speed of the page's
        // player.
        chooseFromPopup(R.id.speed_1_5x);
        Player player = ((PlayerView) page.findViewById(R.id.player_view)).getPlayer();
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.001f);

        click(page.findViewById(R.id.exo_player_size_iv));
        // The size icon starts FullScreenVideoActivity. The test pauses the page and builds the
        // full-screen activity from the recorded intent, in the order Android uses when one
        // activity covers another.
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenVideoActivity.class.getName(), full.getComponent().getClassName());
        pageController.pause();
        ActivityController<FullScreenVideoActivity> fullController = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup();
        FullScreenVideoActivity fullScreen = fullController.get();
        // Full screen takes over the same Player object, so the 2x chosen there is the speed the
        // page sees afterwards.
        assertSame(player, ((PlayerView) fullScreen.findViewById(R.id.player_view_full)).getPlayer());
        click(fullScreen.findViewById(R.id.exo_player_speed_iv));
        chooseFromPopup(R.id.speed_2x);
        assertEquals(2f, player.getPlaybackParameters().speed, 0.001f);

        click(fullScreen.findViewById(R.id.exo_player_size_iv));
        // The size icon on full screen finishes it. The calls that follow keep Android's order for
        // going back: the finishing activity pauses, the page resumes, then the finished activity
        // stops and is destroyed.
        assertTrue(fullScreen.isFinishing());
        fullController.pause();
        pageController.resume();
        fullController.stop().destroy();
        // After going back, the page holds the same player, still on the same URL and still set to
        // play.
        assertSame(player, ((PlayerView) page.findViewById(R.id.player_view)).getPlayer());
        assertEquals(free.getPreviewUrl(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void watchingPastTheShareEarnsALearningPoint() throws Exception {
        TestServer.signIn(app, "points@example.com");
        VideoPlayingActivity page = Robolectric.buildActivity(VideoPlayingActivity.class, open(video(401))).setup().get();
        Player player = ((PlayerView) page.findViewById(R.id.player_view)).getPlayer();
        // The point counts as earned once the server's record lists 401 under pointVideos. The
        // match is on the raw text, so the spacing in the record must be exactly as written here.
        BooleanSupplier earned = () -> TestServer.user("points@example.com").contains("\"pointVideos\":[401]");
        long notYetAt = 0;
        // Each turn advances the main looper by one simulated second, so 600 turns cover 10
        // minutes, which is more than the 6:30 video. notYetAt keeps the last position seen while
        // the point was still missing.
        for (int i = 0; i < 600 && !earned.getAsBoolean(); i++) {
            notYetAt = player.getCurrentPosition();
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(earned.getAsBoolean());
        // 6 * 60 + 30 = 390 s, the video's length.
        assertEquals(6 * 60 + 30, player.getDuration() / 1000);
        // The point was still missing past a quarter of the video (97 500 ms of 390 000 ms) and
        // was earned before the end, so the threshold lies between those two places.
        assertTrue(notYetAt > player.getDuration() / 4 && player.getCurrentPosition() < player.getDuration());
        assertTrue(TestServer.user("points@example.com").contains("\"totalPoints\":1"));
    }

    /** A user who has paid: the stand-in holds a subscription, and the session stored says so. */
    private void signInPaying(String email) throws Exception {
        TestServer.signIn(RuntimeEnvironment.getApplication(), email);
        // Records a monthly subscription through the API. The purchase token gets the email
        // appended, so each account has its own token.
        api.updateUserSubscription("premium_monthly", "GPA.1", "com.cybevex.biology", "{}", 1L, "token-" + email,
                "signature", "premium_monthly", 1, true).execute();
        // This second sign-in comes after the subscription has been recorded, so the session it
        // stores is the one that shows the subscription.
        TestServer.signIn(RuntimeEnvironment.getApplication(), email);
    }

    private static View layoutRow(RecyclerView list, int position) {
        // A RecyclerView creates row views only during layout. The list is therefore measured and
        // laid out at exactly 1080 by 1920 before the row is looked up, and a row that does not
        // fit gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) layoutRow(list, position).findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void tappingARelatedVideoOpensIt() throws Exception {
        // A paying account is used, so that tapping premium video 102 in the related list opens
        // the page and not SubscriptionActivity.
        signInPaying("related@example.com");
        ActivityController<VideoPlayingActivity> controller = Robolectric.buildActivity(VideoPlayingActivity.class, open(video(101))).setup();
        Player first = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        // Turning the device keeps the page's player, and with it the place in the video.
        VideoPlayingActivity page = controller.recreate().get();
        assertSame(first, ((PlayerView) page.findViewById(R.id.player_view)).getPlayer());
        RecyclerView related = page.findViewById(R.id.videos_vertical_rv);
        waitFor(() -> related.getAdapter().getItemCount() == 2);
        // The first related row of video 101 is video 102.
        assertEquals("Mitochondria and Energy", rowTitle(related, 0));

        click(layoutRow(related, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(102, ((Video) next.getParcelableExtra("video")).getVideoId());
        // pause, newIntent, resume is the order in which Android hands a new intent to a singleTop
        // activity that is already on top.
        controller.pause().newIntent(next).resume();   // singleTop: the page takes the new video
        assertEquals("Mitochondria and Energy", ((TextView) page.findViewById(R.id.video_name_tv)).getText().toString());
        // The page is recreated from the video taken, not the one it was opened with.
        assertEquals(102, ((Video) page.getIntent().getParcelableExtra("video")).getVideoId());
        Player player = ((PlayerView) page.findViewById(R.id.player_view)).getPlayer();
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/videos/102.mp4"));
        // The first video's player is released, not left running beside the new one.
        assertNotSame(first, player);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        RecyclerView relatedNow = page.findViewById(R.id.videos_vertical_rv);
        // The list is refilled for video 102, whose first related row is 101. The title is checked
        // as well, because the old list already had 2 rows.
        waitFor(() -> relatedNow.getAdapter().getItemCount() == 2 && rowTitle(relatedNow, 0).equals("The Cell Membrane"));
        assertEquals("The Cell Membrane", rowTitle(relatedNow, 0));
    }

    @Test
    public void shareAndAddToWatchLater() throws Exception {
        TestServer.signIn(app, "later@example.com");
        Video free = video(201);
        VideoPlayingActivity page = Robolectric.buildActivity(VideoPlayingActivity.class, open(free)).setup().get();
        click(page.findViewById(R.id.share_ll));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // Share opens a chooser that wraps the actual send intent; that inner intent's text must
        // hold the video's preview URL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(free.getPreviewUrl()));

        click(page.findViewById(R.id.watch_later_ll));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog, and the server's watchLater list must stay empty.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertTrue(TestServer.user("later@example.com").contains("\"watchLater\":[]"));

        click(page.findViewById(R.id.watch_later_ll));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second tap shows a new dialog, so it is fetched again before its message is checked.
        assertEquals(page.getString(R.string.do_you_want_to_watch_this_video_later), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The toast appears only after the server has answered, so the test waits for it before
        // checking the record.
        waitFor(() -> "Added to watch later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Added to watch later", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.user("later@example.com").contains("\"watchLater\":[201]"));
    }

    /** Clicks as a user does: ButterKnife's listeners take one click per main-looper turn. */
    static void click(View view) {
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view has one.
        assertTrue(view.performClick());
        // Idling after each click lets the next click on the same view count, as the description
        // toggle needs, and runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the item with this id in the popup menu shown last. */
    static void chooseFromPopup(int itemId) {
        // Idles first so the popup posted by the previous click is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's content view may wrap its list in other views, so findList searches the
        // whole tree.
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // Passes the row view, its position and the position again as the id, which runs
                // the menu's item listener as a tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no menu item");
    }

    /**
     * Depth-first search that returns the first ListView in v's tree, v included, or null when
     * there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
