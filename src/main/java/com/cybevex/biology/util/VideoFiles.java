/*
 * Locates, creates and deletes downloaded video files in a directory under the app's internal
 * files folder. The directory is named after the app label, and each file in it is named by its
 * video id. The class also turns a byte buffer into Base64 text.
 */
package com.cybevex.biology.util;

import android.content.Context;
import android.util.Base64;

import com.cybevex.biology.model.Video;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class VideoFiles {

    /**
     * Returns the file named by the bare id, as VideoDownloadService writes it, or null when there
     * is none.
     */
    public static String findFileById(long id, File videoDir) {
        File[] files = videoDir.listFiles();
        if (files.length > 0) {
            for ( File file : files ) {
                if (file.getName().equals(String.valueOf(id))) {
                    return file.getPath();
                }
            }
        }
        return null;
    }

    public static File getVideoDir(Context context) {
        // This runs on every lookup, so the directory is created on first use.
        File dir = new File(context.getApplicationContext().getFilesDir(), AppInfo.getAppName(context));
        if ( !dir.exists() ) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void deleteVideo(Context context, Video video) {
        String videoName = String.valueOf(video.getVideoId());
        File videoDir = VideoFiles.getVideoDir(context);
        File videoFile = new File(videoDir, videoName);
        videoFile.delete();
    }

    public static  String encodeToBase64(ByteArrayOutputStream baos) {
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, so the text can span several lines.
        String imageString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return imageString;

    }
}
