/*
 * Downloads queued videos into app storage, one per service run, and shows progress in a
 * notification. startService launches the service, and onHandleIntent loads the pending and
 * offline lists from AppPreferences and passes the head video to downloadVideo. downloadVideo
 * streams the video to disk, checking on every chunk that it is still pending. Success moves the
 * video to the offline list, while failure leaves it queued for a resumed retry. Both outcomes end
 * by starting the service again, so the stored pending list is the queue and its head is the video
 * being worked on.
 */
package com.cybevex.biology.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.ui.pendingIntent.CancelVideoDownloadActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.cybevex.biology.util.VideoFiles;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles one pending video per intent, taking the head of the list. A completed or failed
 * download restarts the service, so the queue is worked through one video at a time; a video that
 * the server refuses, or that has no id or address, leaves the queue.
 */
public class VideoDownloadService extends IntentService {

    /**
     * Read buffer size for the network stream; the copy loop below reads through a separate
     * 1024-byte array.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Loaded lazily in onHandleIntent and reused across intents while this service instance lives.
     */
    private AppPreferences database;
    /**
     * Snapshot of the stored queue; the helpers below re-read it before removing the head, so they
     * work on the latest saved list.
     */
    private List<Video> pendingVideos;
    /**
     * Offline list read at the start of each intent; moveToCompleted appends to it and saves it
     * back.
     */
    private List<Video> completedVideos;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Set to the current video's id, so every update for one download replaces the same
     * notification, including the failure message.
     */
    int notificationId = 0;
    NotificationManager notificationManager;

    public VideoDownloadService() {
        super("VideoDownloadService");
    }

    /**
     * From Android O a background start must use startForegroundService, and the service then has
     * to call startForeground, which onCreate does.
     */
    public static void startService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, VideoDownloadService.class));
        } else {
            context.startService(new Intent(context, VideoDownloadService.class));
        }
    }

    /**
     * The video id is the request code, so each notification's action keeps its own video.
     */
    private PendingIntent createCancelIntent(Video video) {
        Intent intent = new Intent(this, CancelVideoDownloadActivity.class);
        intent.putExtra("video", video);
        return PendingIntent.getActivity(this, video.getVideoId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Built only once a download succeeds; clearing the task makes the player the single activity
     * shown on tap.
     */
    private PendingIntent createPlayingIntent(Video video) {
        Intent intent = new Intent(this, VideoPlayingActivity.class);
        intent.putExtra("video", video);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(this, video.getVideoId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Drops a video with a non-positive id or an empty URL from the pending list. Output goes to
     * the file named by the bare id.
     */
    private void downloadVideo(Video video) {
        String downloadUrl = video.getPreviewUrl();
        if (video.getVideoId() > 0 && !TextUtils.isEmpty(downloadUrl)) {
            // Both the notification id and the file name come from the video id, e.g. id 42 writes
            // to the file "42" and posts notification 42.
            notificationId = video.getVideoId() ;
            String videoName = String.valueOf(video.getVideoId());
            File videoDir = VideoFiles.getVideoDir(this);
            File outputFile = new File(videoDir, videoName);
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection connection;
                FileOutputStream outputStream;
                connection = (HttpURLConnection) url.openConnection();
                // A file left by an earlier attempt holds bytes already fetched, e.g. 3000
                // existing bytes send the header Range: bytes=3000-.
                if (outputFile.exists()) {
                    // Resume a partial download by appending the remaining bytes
                    connection.setRequestProperty("Range", "bytes=" + outputFile.length() + "-");
                    outputStream = new FileOutputStream(outputFile.getPath(), true);
                } else {
                    outputStream = new FileOutputStream(outputFile.getPath());
                }
                // The response code is read after connect; a 206 reply keeps the append stream, so
                // the new bytes follow the old ones.
                connection.connect();
                // A server that ignores the range sends the whole file, which replaces the part.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    outputStream.close();
                    outputStream = new FileOutputStream(outputFile.getPath());
                }
                // An error status comes again on every retry, so the video leaves the queue.
                if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    outputStream.close();
                    dropFromPending();
                    return;
                }
                InputStream inputStream = new BufferedInputStream(connection.getInputStream(), BUFFER_SIZE);
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.channel_id));
                // For a ranged reply this is the length of the remaining part only, and progress
                // below is measured against it.
                int fileLength = connection.getContentLength();

                notificationBuilder.setContentTitle(video.getTitle());
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setProgress(100, 0, false);
                notificationBuilder.setOngoing(true);
                notificationBuilder.addAction(R.drawable.ic_clear_white_24dp, getString(R.string.cancel_download), createCancelIntent(video));
                notificationManager.notify(notificationId, notificationBuilder.build());

                byte data[] = new byte[1024];
                long totalCount = 0;
                int progressCount = 0;
                int count = 0;
                // read returns the number of bytes in each chunk and -1 at end of stream; the last
                // chunk may be shorter than the array.
                while ((count = inputStream.read(data)) != -1) {
                    // Stop when the download is no longer pending (cancelled)
                    if (!database.isPendingDownloadVideo(video)) {
                        break;
                    }
                    totalCount += count;
                    outputStream.write(data, 0, count);
                    // Percent of this response received, e.g. 5,000 of 20,000 bytes gives 25; the
                    // product is computed as a long, so large files do not overflow an int.
                    int progressValue = (int) (totalCount * 100 / fileLength);
                    // An update is posted only when the percent rises by at least one, which caps
                    // the updates at about one hundred per download.
                    if (progressValue >= progressCount + 1) {
                        progressCount = progressValue;
                        notificationBuilder.setContentText("Download in progress");
                        notificationBuilder.setProgress(100, progressCount, false);
                        notificationBuilder.setOngoing(false);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                }
                // If the loop ended because the video was no longer pending, no completion is
                // recorded and this method requests no restart.
                if(database.isPendingDownloadVideo(video)) {
                    moveToCompleted(video);
                    notificationBuilder.setContentText("Download completed");
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setContentIntent(createPlayingIntent(video));
                    // Removes the cancel action added at the start, since the download has
                    // finished.
                    notificationBuilder.mActions.clear();
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch ( Exception e ) {
                Log.e("Exception", String.valueOf(e.getMessage()));
                // Both are set only once a download reaches its notification setup, so an earlier
                // failure in a fresh instance posts nothing.
                if (notificationBuilder != null && notificationManager != null) {
                    notificationBuilder.setContentText("Download failed");
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setOngoing(false);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
                startService(this);
            }
        } else {
            dropFromPending();
        }
    }

    /**
     * Takes the head video, which can't be downloaded, off the pending list and restarts the
     * service for the next one.
     */
    private void dropFromPending() {
        // Re-reads the stored list rather than using the field, so only the head is removed from
        // the latest saved queue.
        pendingVideos = database.getPendingDownloadVideoList();
        pendingVideos.remove(0);
        database.setPendingDownloadVideoList(pendingVideos);
        startService(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later, the channel must exist before the foreground notification is
        // posted, and startForeground answers the startForegroundService call made in
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.channel_id),
                    getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this,
                    getString(R.string.channel_id));
            notification.setCategory(NotificationCompat.CATEGORY_SERVICE);
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setPriority(3);
            Notification notify=notification.build();
            channel.setSound(null, null);
            startForeground(101, notify);
        }
    }

    /**
     * IntentService runs this on one worker thread, one intent at a time, so the restarts queued
     * by startService are handled in order.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (database == null) {
            database = AppPreferences.getInstance(this);
        }
        completedVideos = database.getOfflineVideoList();
        if ( completedVideos == null ) {
            completedVideos = new ArrayList<>();
        }
        pendingVideos = database.getPendingDownloadVideoList();
        // A missing or empty queue ends the service; otherwise only the head is handled, and the
        // next video waits for the restart.
        if ( pendingVideos == null || pendingVideos.size() == 0 ) {
            stopSelf();
        } else {
            Video video = pendingVideos.get(0);
            downloadVideo(video);
        }
    }

    /**
     * Saves the offline list first, then drops the head from a fresh copy of the pending list and
     * restarts for the next video.
     */
    private void moveToCompleted(Video video) {
        completedVideos.add(video);
        database.setOfflineVideoList(completedVideos);
        pendingVideos = database.getPendingDownloadVideoList();
        pendingVideos.remove(0);
        database.setPendingDownloadVideoList(pendingVideos);
        startService(this);
    }

}
