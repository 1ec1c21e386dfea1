package com.cybevex.biology.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import c.c.b.p;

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
        p gson = new p();
        // Payload map is converted to a JSON tree, then read as a Video
        Video video = gson.a(gson.a(payloadMap), Video.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.e(R.mipmap.ic_launcher);
        builder.c(video.getTitle());
        builder.b((CharSequence) video.getCategoryName());
        builder.a(true);
        Intent playingIntent = new Intent(this, VideoPlayingActivity.class);
        // Passing Video as an extra requires it to be Serializable or Parcelable.
        playingIntent.putExtra("video", video);
        playingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means these intents share one PendingIntent. The
        // newest video's extra replaces earlier ones, including the one from the download service.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, playingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(pendingIntent);
        int notificationId = video.getVideoId();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.a());
    }

}
