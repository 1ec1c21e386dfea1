/*
 * Feeds data messages to MyFirebaseMessagingService and checks which ones become notifications and
 * where tapping one leads. receive turns alternating keys and values into a RemoteMessage and
 * hands it to a freshly created service each time. A video message posts a notification under the
 * video's id, titled with the title, with the category as its text and a tap intent that opens
 * VideoPlayingActivity on that video; a message of another type posts nothing. The shared
 * VideoPlayer is released after the test.
 */
package com.cybevex.biology.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cybevex.biology.R;
import com.cybevex.biology.TestServer;
import com.cybevex.biology.service.MyFirebaseMessagingService;
import com.cybevex.biology.ui.custom.VideoPlayer;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void tearDown() {
        VideoPlayer.getInstance().release();
    }

    private static void receive(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read in pairs, key then value, so the count must be even; with an odd
        // count the loop reads past the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void videoPushShowsANotificationThatOpensTheVideo() throws Exception {
        // start returns the server's base URL, which the messages use to build preview URLs under
        // videos/.
        String server = TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        TestServer.signIn(app, "push@example.com");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message of type news gets no notification, even though it has an id.
        receive("type", "news", "id", "202", "title", "Not a video");
        assertNull(shadowOf(manager).getNotification(202));

        receive("type", "video", "id", "401", "title", "Food Webs", "categoryName", "Ecology",
                "description", "Producers, consumers and energy flow.", "previewURL", server + "videos/401.mp4",
                "isFreeVideo", "true", "duration", "06:30");
        // The notification's id is the id from the message, so 401 is looked up directly.
        Notification shown = shadowOf(manager).getNotification(401);
        assertEquals("Food Webs", shadowOf(shown).getContentTitle().toString());
        assertEquals("Ecology", shadowOf(shown).getContentText().toString());
        // Since Android 8 a notification shows only on a channel that exists.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));

        // The type matches regardless of case, so Video works as well as video, and a message
        // without a description still posts.
        receive("type", "Video", "id", "301", "title", "The Heart", "categoryName", "Human Physiology",
                "previewURL", server + "videos/301.mp4", "isFreeVideo", "true", "duration", "13:02");
        assertEquals("The Heart", shadowOf(shadowOf(manager).getNotification(301)).getContentTitle().toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The page opened from the tap intent must show the pushed title and play the previewURL
        // from the message.
        VideoPlayingActivity page = Robolectric.buildActivity(VideoPlayingActivity.class, tap).setup().get();
        assertEquals("Food Webs", ((TextView) page.findViewById(R.id.video_name_tv)).getText().toString());
        assertEquals(server + "videos/401.mp4", ((PlayerView) page.findViewById(R.id.player_view)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
