/*
 * Loads and manages one list of videos for a list screen. loadVideos picks the first non-null of
 * category, menu item, video and playlist, in that order, to choose an endpoint. Every remote load
 * ends in onVideosLoaded, which stores the reply body in the shared videos field. playVideo,
 * deleteDownload and the two remove methods index that field by the view's row position, so they
 * need a prior load to have filled it. Load failures go to showLoadErrorDialog and removal
 * failures to showLoadError.
 */
package com.cybevex.biology.videolist.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cybevex.biology.MyApplication;
import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.categories.model.Category;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.playlist.model.Playlist;
import com.cybevex.biology.ui.videoList.views.VideoListView;
import com.cybevex.biology.util.VideoFiles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class VideoListPresenter extends BasePresenter<VideoListView> {
    private AppPreferences downloadManager;
    /**
     * Set by showOfflineVideos and onVideosLoaded. It can be null after a reply with no body, and
     * it is edited in place by removals and deleteDownload.
     */
    List<Video> videos;
    private Video video;
    private Category category;
    private VideoSection menuItem;
    private Playlist playlist;
    /**
     * Read once at construction, so later language changes reach only loadSearchResults, which
     * reads preferences again.
     */
    private String languageCode;
    /**
     * Passed to setupList, and decides whether showLoadErrorDialog shows anything at all.
     */
    private boolean showErrors;

    private ApiService apiService;

    public VideoListPresenter(ApiService apiService, AppPreferences downloadManager, boolean showErrors, Category category, VideoSection menuItem, Video video, Playlist playlist) {
        this.apiService = apiService;
        this.downloadManager = downloadManager;
        this.languageCode = downloadManager.getLanguageCode();
        this.showErrors = showErrors;
        this.category = category;
        this.menuItem = menuItem;
        this.video = video;
        this.playlist = playlist;
    }

    public void showOfflineVideos() {
        // Reads downloaded videos from preferences with no request. It finishes synchronously and
        // hides the progress itself.
        videos = downloadManager.getOfflineVideoList();
        if (videos == null || videos.size() == 0) {

            // The empty text is picked by the menu item's title resource. menuItem must be
            // non-null when the list is empty, because it is dereferenced without a check.
            if(menuItem.getTitleResId() == R.string.watch_later)
                getView().showZeroCase(R.string.you_havnt_added_any_video_in_watch_later);
            else if(menuItem.getTitleResId() == R.string.downloaded_videos)
                getView().showZeroCase(R.string.you_havnt_downloaded_any_video_yet);
            else
                getView().showZeroCase(R.string.no_videos_available);
        } else {
            getView().showVideos(videos);
            getView().hideZeroCase();
        }
        getView().hideProgress();
    }

    public void loadVideos() {
        // Progress is shown before dispatch. If all four sources are null, no branch runs and
        // nothing hides it.
        getView().showProgress();
        if (category != null) {
            loadCategoryVideos();
        } else if (menuItem != null) {
            loadMenuItem();
        } else if (video != null) {
            loadRelatedVideos();
        } else if (playlist != null) {
            loadPlaylistVideos();
        }
    }


    public void refresh() {
        // Sets up the list with showErrors before loading. retry skips this setup and only
        // reloads.
        getView().setupList(showErrors);
        loadVideos();
    }

    public void retry() {
        loadVideos();
    }


    private void loadVideosByTypeAndTotal(String filter) {

        // Always asks for 25 videos, sent as the string "25".
        apiService.getVideosByTypeAndTotal(filter, String.valueOf(25), languageCode)
                .enqueue(new Callback<List<Video>>() {
                    @Override
                    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                        onVideosLoaded(response);
                    }

                    @Override
                    public void onFailure(Call<List<Video>> call, Throwable throwable) {
                        showLoadErrorDialog(throwable);
                    }
                });
    }

    /**
     * Removes the video from its playlist by playlist item id. The local list and view change only
     * after isSuccessful() holds, so position must still point at the same item when the reply arrives.
     */
    public void removeFromPlaylist(final int position) {
        // Capturing the object lets the success path call remove(Object), which drops the first
        // element equal to it rather than whatever sits at position by then.
        final Video selectedVideo = videos.get(position);

        getView().showProgress();

        apiService.removeVideoFromPlayList(String.valueOf(selectedVideo.getPlaylistVideoId()))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideProgress();
                        if (response.isSuccessful()) {
                            videos.remove(selectedVideo);
                            getView().showVideos(videos);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable throwable) {
                        // A failed removal hides progress, leaves the list untouched, and shows a
                        // toast only for timeouts and unknown hosts.
                        showLoadError(throwable);
                    }
                });
    }

    /**
     * Same flow as removeFromPlaylist, but removes from watch later by video id.
     */
    public void removeFromWatchLater(final int position) {
        final Video selectedVideo = videos.get(position);

        getView().showProgress();

        apiService.removeVideoFromWatchLater(String.valueOf(selectedVideo.getVideoId()))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideProgress();
                        if (response.isSuccessful()) {
                            videos.remove(selectedVideo);
                            getView().showVideos(videos);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable throwable) {
                        showLoadError(throwable);
                    }
                });
    }

    private void loadRelatedVideos() {
        // Keyed by the constructor video's id. The reply replaces videos like any other load.
        apiService.getRelatedVideos(String.valueOf(video.getVideoId()), languageCode).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    private void loadMenuItem() {
        // A non-empty title marks a search section. The title is both shown and used as the query,
        // and the title resource is ignored.
        if (!TextUtils.isEmpty(menuItem.getTitle())) {
            getView().setTitle(menuItem.getTitle());
            loadSearchResults(menuItem.getTitle());
        } else {
            getView().setTitleRes(menuItem.getTitleResId());
            // A title resource not listed here matches no case, so no request is made and the
            // progress shown by loadVideos stays up.
            switch (menuItem.getTitleResId()) {
                case R.string.downloaded_videos:
                    // Downloaded videos come from local storage, not from the server.
                    showOfflineVideos();
                    break;
                case R.string.top_videos:
                    loadVideosByTypeAndTotal("gettopvideos");
                    break;
                case R.string.trending_videos:
                    loadVideosByTypeAndTotal("gettrendingvideos");
                    break;
                case R.string.latest_videos:
                    loadVideosByTypeAndTotal("getlatestvideos");
                    break;
                case R.string.free_videos:
                    // Free videos and watch later use the endpoint without a count, sending only
                    // the key and the language.
                    loadFilteredVideos("getfreevideos");
                    break;
                case R.string.watch_later:
                    loadFilteredVideos("getwatchlater");
                    break;
                case R.string.history:
                    loadHistory();
                    break;
            }
        }
    }

    private void loadSearchResults(String query) {
        // Reads the language code from preferences at call time instead of using the cached
        // languageCode.
        apiService.searchVideos(query, downloadManager.getLanguageCode()).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    private void loadHistory() {
        apiService.getWatchHistory(languageCode).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    private void loadCategoryVideos() {
        // The title is set before the request, so it shows even if the load fails.
        getView().setTitle(category.getName());
        apiService.getVideosInCategory(String.valueOf(category.getId()), languageCode).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    private void loadPlaylistVideos() {
        // As with categories, the title is set before the request is sent.
        getView().setTitle(playlist.getName());
        apiService.getPlayListVideos(String.valueOf(playlist.getId()), languageCode).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    private void loadFilteredVideos(final String key) {
        apiService.getVideosByTypeAndLanguage(key, languageCode).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                onVideosLoaded(response);
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable throwable) {
                showLoadErrorDialog(throwable);
            }
        });
    }

    /**
     * Shared reply handler. When isSuccessful() holds and body() is non-null, it shows either the list or the
     * empty message. Anything else calls showError with false and message().
     */
    private void onVideosLoaded(Response<List<Video>> response) {
        // Returns before touching videos when detached, so a late reply does not replace the list.
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // Assigned before the success check. A non-2xx reply has a null body in Retrofit, so the
        // earlier list is dropped and videos becomes null.
        videos = response.body();
        if (response.isSuccessful() && response.body() != null) {
            // An empty body shows the zero case only, and showVideos is not called.
            if (response.body().size() == 0) {
                getView().showZeroCase(R.string.no_videos_available);
            } else {
                getView().showVideos(videos);
                getView().hideZeroCase();
            }
        } else {
            // Passes false as the first argument, where showLoadErrorDialog passes true. The text
            // is the HTTP status message from message().
            getView().showError(false, response.message());
        }
    }

    private void showLoadError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // Any exception other than these two only hides progress.
        if (throwable.toString() != null) {
            if (throwable.toString().contains("SocketTimeoutException")) {
                getView().showToast(R.string.poor_internet_connection);
            } else if (throwable.toString().contains("UnknownHostException")) {
                getView().showToast(R.string.please_check_your_internet_connection);
            }
        }
    }

    private void showLoadErrorDialog(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // With showErrors false, only the progress is hidden. Otherwise every failure gets a
        // message, with a generic one for exceptions that match neither name.
        if (throwable.toString() != null && showErrors) {
            if (throwable.toString().contains("SocketTimeoutException")) {
                getView().showError(true, R.string.poor_internet_connection);
            } else if (throwable.toString().contains("UnknownHostException")) {
                getView().showError(true, R.string.please_check_your_internet_connection);
            } else {
                getView().showError(true, R.string.something_went_wrong);
            }
        }
    }

    public void playVideo(int position) {
        Video selectedVideo = videos.get(position);
        // Opens the video when both connectivity checks pass, or when it is downloaded. With no
        // network and no download, only the no-connection header is set.
        if ((MyApplication.isNetworkAvailable() && MyApplication.isInternetAvailable()) || downloadManager.isOfflineVideo(selectedVideo)) {

            // Fills a missing category name from this screen's category before opening. This
            // changes the Video object held in videos.
            if (TextUtils.isEmpty(selectedVideo.getCategoryName())) {
                if (category != null) {
                    selectedVideo.setCategoryName(category.getName());
                }
            }
            getView().openVideo(selectedVideo);
        } else {
            getView().setHeader(R.string.no_connection, R.string.go_offline);
        }
    }

    public void deleteDownload(Context context, int position) {
        getView().showProgress();
        // Clears the preference entry, then the file, then the row, all synchronously. Progress is
        // shown and hidden within this same call.
        Video selectedVideo = videos.get(position);
        downloadManager.removeOfflineVideo(selectedVideo);
        VideoFiles.deleteVideo(context, selectedVideo);
        // Removes by index here, unlike the remove(Object) used by the network removals.
        videos.remove(position);
        getView().showVideos(videos);
        getView().hideProgress();
    }
}
