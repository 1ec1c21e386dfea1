package com.cybevex.biology.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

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
        // Only data payloads whose "type" equals "video", ignoring case, produce a notification.
        // Anything else is dropped.
        if ( remoteMessage.getData().size() > 0 ) {
            Map<String, String> payloadMap = remoteMessage.getData();
            if ( "video".equalsIgnoreCase(payloadMap.get("type")) ) {
                showVideoNotification(payloadMap);
            }
        }
    }

    /**
     * The video id is the notification id, so a later message for the same video replaces its
     * notification.
     */
    private void showVideoNotification( Map<String, String> payloadMap ) {
        Gson gson = new Gson();
        // Payload map is converted to a JSON tree, then read as a Video
        Video video = gson.fromJson(gson.toJson(payloadMap), Video.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(video.getTitle());
        builder.setContentText((CharSequence) video.getCategoryName());
        builder.setAutoCancel(true);
        Intent playingIntent = new Intent(this, VideoPlayingActivity.class);
        // Passing Video as an extra requires it to be Serializable or Parcelable.
        playingIntent.putExtra("video", video);
        playingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means these intents share one PendingIntent. The
        // newest video's extra replaces earlier ones, including the one from the download service.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, playingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        int notificationId = video.getVideoId();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }

}
