/*
 * Handles the second dashboard step for free users. On a successful response with a body, it
 * appends the latest-free section after featured and starts the top-free request.
 */
package com.cybevex.biology.dashboard.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class LatestFreeVideosCallback implements Callback<List<Video>> {
    final DashboardPresenter presenter;

    LatestFreeVideosCallback(DashboardPresenter dashboardPresenter) {
        this.presenter = dashboardPresenter;
    }

    @Override
    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
        // The response is ignored once the view has detached, so the chain stops without touching
        // the view.
        if (this.presenter.isViewAttached()) {
            if (response.isSuccessful() && response.body() != null) {
                this.presenter.sections.add(new VideoSection(R.string.latest_free_videos, response.body()));
                this.presenter.getView().showVideos(this.presenter.sections);
                this.presenter.loadTopFreeVideos();
            } else {
                this.presenter.getView().hideProgress();
                // An HTTP error ends the chain here, and the featured section stays on screen with
                // the error shown over it.
                this.presenter.getView().showError(false, response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<List<Video>> call, Throwable t) {
        // Transport failures get the presenter's shared exception-to-message mapping.
        this.presenter.showError(t);
    }
}
