/*
 * Follows a video from the save button of VideoPlayingActivity through VideoDownloadService to
 * offline playback, and checks cancel and how the queue handles videos that cannot download.
 * Saving adds the video to the pending list in AppPreferences and asks for the service. Each start
 * command the test delivers makes the service download the head of that queue. A finished download
 * is recognised by its notification getting a tap intent; after that the video counts as offline
 * and its file under VideoFiles.getVideoDir is played. VideoPlayer is one shared instance, so it
 * is released after each test and before a page must pick a new source.
 */
package com.cybevex.biology.video;

import static com.cybevex.biology.video.VideoPageTest.click;
import static com.cybevex.biology.video.VideoPageTest.open;
import static com.cybevex.biology.video.VideoPageTest.video;
import static com.cybevex.biology.video.VideoPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.service.VideoDownloadService;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.pendingIntent.CancelVideoDownloadActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.cybevex.biology.util.VideoFiles;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private Context app;
    private AppPreferences prefs;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        VideoPlayer.getInstance().release();
    }

    /**
     * A notification counts as finished only once it has a tap intent; a missing notification, or
     * one without that intent, gives false.
     */
    private boolean completed(int id) {
        Notification n = shadowOf(notifications).getNotification(id);
        return n != null && n.contentIntent != null;
    }

    @Test
    public void downloadedVideoPlaysFromItsFileOffline() throws Exception {
        TestServer.signIn(app, "download@example.com");
        Video heart = video(301);
        ActivityController<VideoPlayingActivity> pageController = Robolectric.buildActivity(VideoPlayingActivity.class, open(heart)).setup();
        VideoPlayingActivity page = pageController.get();
        click(page.findViewById(R.id.save_ll));
        // The first save only queues the video, as the toast and the pending list show.
        assertEquals(app.getString(R.string.video_added_in_download_queue), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isPendingDownloadVideo(heart));
        // While the file is still a part, the page plays the stream.
        Files.write(new File(VideoFiles.getVideoDir(app), "301").toPath(), new byte[1024]);
        // Pausing and resuming makes the page choose its source again; a 1024-byte file is not a
        // finished download, so the preview URL must still be playing.
        pageController.pause().resume();
        assertEquals(heart.getPreviewUrl(), ((PlayerView) page.findViewById(R.id.player_view)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri.toString());
        // A second video, 201, is queued from its own page, so the service has two entries to work
        // through.
        click(Robolectric.buildActivity(VideoPlayingActivity.class, open(video(201))).setup().get().findViewById(R.id.save_ll));

        // The system runs the service for each start: it downloads the head of the queue each time.
        Intent started = shadowOf(page).getNextStartedService();
        // The intent that the first save started is the service's, and it is handed to
        // buildService so the service runs as the system would start it.
        assertEquals(VideoDownloadService.class.getName(), started.getComponent().getClassName());
        // Two start commands, with start ids 1 and 2, one per queued video; the wait then holds
        // until both notifications have their tap intents.
        Robolectric.buildService(VideoDownloadService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> completed(301) && completed(201));
        assertTrue(prefs.isOfflineVideo(heart));
        assertFalse(prefs.isPendingDownloadVideo(heart));
        File file = new File(VideoFiles.getVideoDir(app), "301");
        // More than 32 KiB (32768 bytes) proves the 1024-byte part was replaced by the whole
        // download.
        assertTrue(file.length() > 32 * 1024);
        Notification done = shadowOf(notifications).getNotification(301);
        // The finished notification carries the video title and the completed text on the channel
        // named channel_name, and its tap opens the player on video 301.
        assertEquals("The Heart", shadowOf(done).getContentTitle().toString());
        assertEquals("Download completed", shadowOf(done).getContentText().toString());
        assertEquals(app.getString(R.string.channel_name), notifications.getNotificationChannel(done.getChannelId()).getName());
        Intent tap = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(VideoPlayingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(301, ((Video) tap.getParcelableExtra("video")).getVideoId());

        // Saving an offline video again is refused with the already-downloaded toast.
        click(page.findViewById(R.id.save_ll));
        assertEquals(app.getString(R.string.video_already_downloaded), ShadowToast.getTextOfLatestToast());

        // Offline: the page opened from the notification plays the file.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Releasing the shared player first makes the new page set up its own media item instead
        // of reusing the one from the online page.
        VideoPlayer.getInstance().release();
        // With no active network, the page opened from the notification's tap intent must play the
        // file's path, not the URL.
        VideoPlayingActivity offline = Robolectric.buildActivity(VideoPlayingActivity.class, tap).setup().get();
        assertEquals(file.getPath(), ((PlayerView) offline.findViewById(R.id.player_view)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void cancelDropsTheQueuedDownload() throws Exception {
        TestServer.signIn(app, "cancel@example.com");
        Video webs = video(401);
        VideoPlayingActivity page = Robolectric.buildActivity(VideoPlayingActivity.class, open(webs)).setup().get();
        click(page.findViewById(R.id.save_ll));
        click(page.findViewById(R.id.save_ll));
        // The second save of a queued video is refused with the in-queue toast.
        assertEquals(app.getString(R.string.video_is_in_download_queue), ShadowToast.getTextOfLatestToast());

        // The action of the progress notification.
        Intent cancel = new Intent(app, CancelVideoDownloadActivity.class).putExtra("video", webs);
        CancelVideoDownloadActivity activity = Robolectric.buildActivity(CancelVideoDownloadActivity.class, cancel).setup().get();
        // Cancelling finishes the screen at once, drops the video from the pending list, removes
        // notification 401, leaves no file and stops the service.
        assertTrue(activity.isFinishing());
        assertFalse(prefs.isPendingDownloadVideo(webs));
        assertNull(shadowOf(notifications).getNotification(401));
        assertFalse(new File(VideoFiles.getVideoDir(app), "401").exists());
        assertEquals(VideoDownloadService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    /** A queued video the server refuses (its file is already whole), or one with no address, leaves the queue and the next one downloads. */
    @Test
    public void videosThatCannotDownloadLeaveTheQueue() throws Exception {
        TestServer.signIn(app, "download-refused@example.com");
        Video whole = video(303);
        Video next = video(402);
        // The full preview stream is copied to file 303 before anything is queued.
        try (InputStream in = new URL(whole.getPreviewUrl()).openStream()) {
            Files.copy(in, new File(VideoFiles.getVideoDir(app), "303").toPath());
        }
        // The queue is set directly, in this order: a video parsed without a preview URL, then the
        // whole one, then 402, so 402 downloads only after both others have left.
        prefs.setPendingDownloadVideoList(new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"id\":7,\"title\":\"No address\"}", Video.class), whole, next)));

        // One start command per queued entry, each handling the head of the queue.
        Robolectric.buildService(VideoDownloadService.class).create().startCommand(0, 1).startCommand(0, 2).startCommand(0, 3);
        waitFor(() -> completed(402));
        assertTrue(prefs.isOfflineVideo(next));
        assertTrue(prefs.getPendingDownloadVideoList().isEmpty());
        // 303 is not marked offline even though its file is complete, and the queue ends empty.
        assertFalse(prefs.isOfflineVideo(whole));
    }
}
