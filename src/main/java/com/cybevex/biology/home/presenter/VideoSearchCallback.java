package com.cybevex.biology.home.presenter;

import com.cybevex.biology.model.Video;

import i.b_2;
import i.d_2;
import i.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces presenter.videos, which openVideo indexes, and offers at most 20 titles as suggestions.
 */
class VideoSearchCallback implements d_2<List<Video>> {

    private final HomePresenter presenter;

    VideoSearchCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<List<Video>> call, u<List<Video>> response) {
        // A reply after the view detached is ignored, so videos keeps its earlier list.
        if (!presenter.isViewAttached()) {
            return;
        }

        if (response.d() && response.a() != null) {
            presenter.videos = response.a();

            // At most 20 titles are offered as suggestions
            List<String> items = new ArrayList<>();
            // An empty list still shows an empty suggestion list.
            if (presenter.videos.size() != 0) {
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
    public void a(b_2<List<Video>> call, Throwable t) {
    }
}
