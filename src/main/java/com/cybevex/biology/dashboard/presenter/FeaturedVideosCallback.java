/*
 * Handles the first dashboard response. When the response succeeds with a body, it appends the
 * featured section and redraws. It then calls loadLatestVideos, which picks the free or premium
 * branch.
 */
package com.cybevex.biology.dashboard.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class FeaturedVideosCallback implements Callback<List<Video>> {
    final DashboardPresenter presenter;

    FeaturedVideosCallback(DashboardPresenter dashboardPresenter) {
        this.presenter = dashboardPresenter;
    }

    @Override
    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
        // A response that arrives after the view has detached is dropped, and no later step
        // starts.
        if (this.presenter.isViewAttached()) {
            if (response.isSuccessful() && response.body() != null) {
                this.presenter.sections.add(new VideoSection(R.string.featured_videos, response.body()));
                this.presenter.getView().showVideos(this.presenter.sections);
                this.presenter.loadLatestVideos();
            } else {
                this.presenter.getView().hideProgress();
                // A non-2xx status, or a success with a null body, ends the chain here and shows
                // the HTTP reason text.
                this.presenter.getView().showError(false, response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<List<Video>> call, Throwable t) {
        // The presenter checks attachment itself and maps timeouts and unknown hosts to connection
        // messages.
        this.presenter.showError(t);
    }
}
