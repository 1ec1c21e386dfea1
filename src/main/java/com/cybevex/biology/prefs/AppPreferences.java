/*
 * Holds the app's persisted settings in one singleton over SharedPrefsHelper. It stores the access
 * token, language code and theme flags as plain values. The user and the country, offline,
 * pending-download and school lists are stored as Gson JSON strings. A getter returns null when
 * its key was never written. The list mutators read the whole list, change it and write the whole
 * list back.
 */
package com.cybevex.biology.prefs;

import android.content.Context;

import com.google.gson.Gson;

import com.cybevex.biology.model.Subject;
import com.cybevex.biology.model.Category;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.model.Video;

import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    private static AppPreferences instance;
    private final String accessTokenKey = "access_token";
    private final String languageCodeKey = "language-code";
    private final String userKey = "USER";
    private final String countryListKey = "country-list";
    private final String offlineVideoListKey = "offline-video-list";
    private final String pendingDownloadListKey = "pending-download-video-list";
    private final String nightModeKey = "is-night-mode-on";
    private final String themeChangedKey = "is-theme-changed";

    private SharedPrefsHelper prefsHelper;

    /**
     * SharedPrefsHelper.getInstance throws until initialize has run, which is why initialize comes
     * first here; the helper is created only once.
     */
    private AppPreferences(Context context) {
        SharedPrefsHelper.initialize(context);
        prefsHelper = SharedPrefsHelper.getInstance();
    }

    /**
     * The context matters only on the first call, when the instance is created.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if(instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Returns null when unset; after clearSession the key is removed, because SharedPreferences
     * treats putString with null as remove.
     */
    public String getAccessToken() {
        return prefsHelper.getString(accessTokenKey);
    }

    public String getLanguageCode() {
        return prefsHelper.getString(languageCodeKey);
    }

    public void setLanguageCode(String languageCode) {
        prefsHelper.putString(languageCodeKey, languageCode);
    }

    public void setAccessToken(String accessToken) {
        prefsHelper.putString(accessTokenKey, accessToken);
    }

    public boolean isNightModeOn() {
        return prefsHelper.getBoolean(nightModeKey, false);
    }

    public void setNightModeOn(boolean on) {
        prefsHelper.putBoolean(nightModeKey, on);
    }

    public boolean isThemeChanged() {
        return prefsHelper.getBoolean(themeChangedKey, false);
    }

    public void setThemeChanged(boolean isThemeChanged) {
        prefsHelper.putBoolean(themeChangedKey, isThemeChanged);
    }

    public void setUser(UserSession user) {
        String json = new Gson().toJson(user, UserSession.class);
        prefsHelper.putString(userKey, json);
    }

    public UserSession getUser() {
        String json = prefsHelper.getString(userKey);
        // When nothing is stored, the json is null and Gson returns null, so callers must handle a
        // null user.
        UserSession user = new Gson().fromJson(json, UserSession.class);
        return user;
    }

    public List<Subject> getCountryList() {
        String json = prefsHelper.getString(countryListKey);
        Gson gson = new Gson();
        CountryListLoadType type = new CountryListLoadType(this);
        // The type token carries List<Subject>, so Gson builds Subject elements instead of generic
        // maps.
        List<Subject> list = gson.fromJson(json, type.getType());
        return list;
    }

    public void setCountryList(List<Subject> list) {
        Gson gson = new Gson();
        CountryListSaveType type = new CountryListSaveType(this);
        String json = gson.toJson(list, type.getType());
        prefsHelper.putString(countryListKey, json);
    }

    public List<Video> getOfflineVideoList() {
        String json = prefsHelper.getString(offlineVideoListKey);
        Gson gson = new Gson();
        OfflineVideoListLoadType type = new OfflineVideoListLoadType(this);
        List<Video> list = gson.fromJson(json, type.getType());
        return list;
    }

    public void setOfflineVideoList(List<Video> list) {
        Gson gson = new Gson();
        OfflineVideoListSaveType type = new OfflineVideoListSaveType(this);
        String json = gson.toJson(list, type.getType());
        prefsHelper.putString(offlineVideoListKey, json);
    }

    public List<Video> getPendingDownloadVideoList() {
        String json = prefsHelper.getString(pendingDownloadListKey);
        Gson gson = new Gson();
        PendingDownloadLoadType type = new PendingDownloadLoadType(this);
        List<Video> list = gson.fromJson(json, type.getType());
        return list;
    }

    public void setPendingDownloadVideoList(List<Video> list) {
        Gson gson = new Gson();
        PendingDownloadSaveType type = new PendingDownloadSaveType(this);
        String json = gson.toJson(list, type.getType());
        prefsHelper.putString(pendingDownloadListKey, json);
    }

    /**
     * Returns false when no offline list has been stored.
     */
    public boolean isOfflineVideo(Video video) {
        List<Video> list = getOfflineVideoList();
        if(list!=null) {
            for (Video v : list) {
                // Videos match on getVideoId(), not on the Video reference, so a Video from any source
                // counts.
                if (video.getVideoId()==v.getVideoId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPendingDownloadVideo(Video video) {
        List<Video> list = getPendingDownloadVideoList();
        if(list!=null) {
            for (Video v : list) {
                if (video.getVideoId()==v.getVideoId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * There is no duplicate check, so adding the same video twice stores two entries;
     * isPendingDownloadVideo can be used to check first.
     */
    public void addPendingDownloadVideo(Video video) {
        List<Video> list = getPendingDownloadVideoList();
        if(list==null) {
            list = new ArrayList<>();
        }
        list.add(video);
        setPendingDownloadVideoList(list);
    }

    public void removeOfflineVideo(Video video) {
        List<Video> list = getOfflineVideoList();
        if(list!=null) {
            for (Video v : list) {
                if (video.getVideoId()==v.getVideoId()) {
                    // Only the first match is removed. Breaking right away keeps the loop from
                    // advancing over the modified list, which would throw
                    // ConcurrentModificationException.
                    list.remove(v);
                    break;
                }
            }
            // The list is written back even when nothing matched.
            setOfflineVideoList(list);
        }
    }

    /**
     * Any caller key works, but it shares the file with the fixed keys above, so a key such as
     * "USER" would overwrite that entry. Read the list back with getSchoolList and the same key.
     */
    public void saveSchoolList(List<Category> list, String key) {
        Gson gson = new Gson();
        SchoolListSaveType type = new SchoolListSaveType(this);
        String json = gson.toJson(list, type.getType());
        prefsHelper.putString(key, json);
    }

    public boolean getBooleanPreference(String key) {
        // An unset key reads true here, unlike the night-mode and theme flags, which default to
        // false.
        return prefsHelper.getBoolean(key, true);
    }

    public void setBooleanPreference(String key, boolean value) {
        prefsHelper.putBoolean(key, value);
    }

    public List<Category> getSchoolList(String key) {
        String json = prefsHelper.getString(key);
        Gson gson = new Gson();
        SchoolListLoadType type = new SchoolListLoadType(this);
        List<Category> list = gson.fromJson(json, type.getType());
        return list;
    }

    /**
     * Removes the token and language code and turns night mode off. The stored user, the lists and
     * the theme flag are kept.
     */
    public void clearSession() {
        setAccessToken(null);
        setLanguageCode(null);
        setNightModeOn(false);
    }
}
