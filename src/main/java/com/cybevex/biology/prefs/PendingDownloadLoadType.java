/*
 * A Gson type token for List<Video>, so getPendingDownloadVideoList gets Video elements instead of
 * maps.
 */
package com.cybevex.biology.prefs;

import com.cybevex.biology.model.Video;

import java.util.List;

class PendingDownloadLoadType extends com.google.gson.reflect.TypeToken<List<Video>> {

    final AppPreferences prefs;

    PendingDownloadLoadType(AppPreferences prefs) {
        this.prefs = prefs;
    }
}
