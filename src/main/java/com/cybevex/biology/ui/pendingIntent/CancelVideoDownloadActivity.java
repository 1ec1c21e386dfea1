/*
 * Handles a cancel request for a queued video download and shows no screen. It reads the video
 * from the "video" extra, stops VideoDownloadService, clears the notification whose id is the
 * video id, deletes that video's partial file, rewrites the stored pending queue without its first
 * entry, restarts the service and then finishes.
 */
package com.cybevex.biology.ui.pendingIntent;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.biology.model.Video;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.service.VideoDownloadService;
import com.cybevex.biology.util.VideoFiles;

import java.io.File;
import java.util.List;

public class CancelVideoDownloadActivity extends AppCompatActivity {

    List<Video> queuedVideos;
    NotificationManager notificationManager;
    private AppPreferences queueStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The notification id and the partial file name below are both derived from this video's
        // id.
        Video video = intent.getParcelableExtra("video");

        // Stopping the service before the queue is rewritten means the restart below begins from
        // the shortened list.
        stopService(new Intent(this, VideoDownloadService.class));
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(video.getVideoId());

        // Drop the partially downloaded file of the cancelled video
        File file = new File(VideoFiles.getVideoDir(CancelVideoDownloadActivity.this), String.valueOf(video.getVideoId()));
        file.delete();

        queueStore = AppPreferences.getInstance(this);

        // Remove the cancelled video from the head of the queue and continue with the rest
        queuedVideos = queueStore.getPendingDownloadVideoList();
        // The guard keeps remove(0) from throwing IndexOutOfBoundsException on an empty queue; an
        // empty list is still written back.
        if (!queuedVideos.isEmpty()) queuedVideos.remove(0);

        queueStore.setPendingDownloadVideoList(queuedVideos);

        VideoDownloadService.startService(this);

        // The activity exists only to run these steps, so it closes in onCreate.
        finish();
    }
}
