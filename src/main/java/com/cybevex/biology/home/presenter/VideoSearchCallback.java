/*
 * Turns a video search response into suggestion titles for the home view. The full result list is
 * kept in HomePresenter.videos for openVideo, while the view gets only titles of the first
 * entries. Nothing happens when the view is detached, and failures are ignored.
 */
package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.Video;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

class VideoSearchCallback implements Callback<List<Video>> {

    private final HomePresenter presenter;

    VideoSearchCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
        if (!presenter.isViewAttached()) {
            return;
        }

        if (response.isSuccessful() && response.body() != null) {
            presenter.videos = response.body();

            // At most 20 titles are offered as suggestions
            List<String> items = new ArrayList<>();
            if (presenter.videos.size() != 0) {
                // With 35 results min is 20 and the loop stops after 20 titles; with 3 results all
                // 3 are added. An empty result still sends an empty list to the view.
                int min = Math.min(presenter.videos.size(), 20);
                int count = 0;
                for (Video video : presenter.videos) {
                    if (count >= min) {
                        break;
                    }

                    items.add(video.getTitle());
                    count++;
                }
            }
            presenter.getView().showSearchSuggestions(items);
        }
    }

    @Override
    public void onFailure(Call<List<Video>> call, Throwable t) {
    }
}
