/*
 * Turns Firebase data messages whose type field is "video" into a notification that opens the
 * video player. The payload's string map is rebuilt into a Video with Gson. That video's id is
 * both the notification id and the request code of its tap intent, so a second message for the
 * same video replaces the earlier notification. Messages without data, or of any other type, are
 * ignored.
 */
package com.cybevex.biology.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import com.cybevex.biology.R;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Notification-only messages carry an empty data map and are skipped here.
        if ( remoteMessage.getData().size() > 0 ) {
            Map<String, String> payloadMap = remoteMessage.getData();
            // Calling equalsIgnoreCase on the constant also covers a missing type key, since a
            // null argument just yields false.
            if ( "video".equalsIgnoreCase(payloadMap.get("type")) ) {
                showVideoNotification(payloadMap);
            }
        }
    }

    private void showVideoNotification( Map<String, String> payloadMap ) {
        Gson gson = new Gson();
        // Payload map is converted to a JSON tree, then read as a Video
        Video video = gson.fromJson(gson.toJson(payloadMap), Video.class);
        // Channels exist only from Android O on; recreating an existing channel does not duplicate
        // it, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    getString(R.string.video_channel_id), getString(R.string.video_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.video_channel_id));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(video.getTitle());
        builder.setContentText(video.getCategoryName());
        builder.setAutoCancel(true);
        Intent playingIntent = new Intent(this, VideoPlayingActivity.class);
        playingIntent.putExtra("video", video);
        // Clearing the task makes the player the only activity on screen when the notification is
        // tapped.
        playingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The video id as request code keeps one PendingIntent per video, so each notification opens
        // its own video.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, video.getVideoId(), playingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        int notificationId = video.getVideoId();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

}
