/*
 * Tests for the AppPreferences store under Robolectric. The session token and user stay until
 * clearSession, offline videos are matched by id, and pending downloads keep the order they were
 * added. video(n) builds a new Video from JSON with only id and title, so each call gives a
 * distinct object. The id checks therefore pass only if matching compares ids rather than
 * identity.
 */
package com.cybevex.biology.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.model.Video;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /**
     * getInstance gives one shared object, so values stored by one test can still be there in the
     * next.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    private static Video video(int id) {
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"Video " + id + "\"}", Video.class);
    }

    private static List<Integer> ids(List<Video> videos) {
        List<Integer> ids = new ArrayList<>();
        for (Video v : videos) {
            ids.add(v.getVideoId());
        }
        return ids;
    }

    @Test
    public void keepsTheSessionUntilItIsCleared() {
        UserSession user = new Gson().fromJson("{\"fullName\":\"Ada Lovelace\"}", UserSession.class);
        prefs.setAccessToken("token-1");
        prefs.setUser(user);

        assertEquals("token-1", prefs.getAccessToken());
        assertEquals("Ada Lovelace", prefs.getUser().getFullName());

        prefs.clearSession();
        // After clearSession the token reads back as null.
        assertNull(prefs.getAccessToken());
    }

    @Test
    public void offlineListMatchesByIdAndRemovesOnlyTheGivenVideo() {
        prefs.setOfflineVideoList(new ArrayList<>(Arrays.asList(video(1), video(2), video(3))));

        // video(2) here is a new object equal only by id to the one stored.
        assertTrue(prefs.isOfflineVideo(video(2)));
        prefs.removeOfflineVideo(video(2));

        assertEquals(Arrays.asList(1, 3), ids(prefs.getOfflineVideoList()));
        assertFalse(prefs.isOfflineVideo(video(2)));
    }

    @Test
    public void pendingDownloadsQueueInTheOrderAdded() {
        // Setting null first clears any list left by an earlier test, so the queue holds just the
        // two added below.
        prefs.setPendingDownloadVideoList(null);
        prefs.addPendingDownloadVideo(video(7));
        prefs.addPendingDownloadVideo(video(4));

        assertEquals(Arrays.asList(7, 4), ids(prefs.getPendingDownloadVideoList()));
        assertTrue(prefs.isPendingDownloadVideo(video(4)));
    }
}
