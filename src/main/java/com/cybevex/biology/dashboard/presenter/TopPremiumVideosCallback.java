/*
 * Handles the third dashboard step for premium users. On a successful response with a body, it
 * appends the top-premium section at index 2 and starts the trending request.
 */
package com.cybevex.biology.dashboard.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class TopPremiumVideosCallback implements Callback<List<Video>> {
    final DashboardPresenter presenter;

    TopPremiumVideosCallback(DashboardPresenter dashboardPresenter) {
        this.presenter = dashboardPresenter;
    }

    @Override
    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
        // Responses that arrive after the view has detached are ignored, which ends the premium
        // chain.
        if (this.presenter.isViewAttached()) {
            if (response.isSuccessful() && response.body() != null) {
                this.presenter.sections.add(new VideoSection(R.string.top_premium_videos, response.body()));
                this.presenter.getView().showVideos(this.presenter.sections);
                this.presenter.loadTrendingVideos();
            } else {
                this.presenter.getView().hideProgress();
                // An HTTP error stops the chain before trending, and the featured and
                // latest-premium sections remain on screen.
                this.presenter.getView().showError(false, response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<List<Video>> call, Throwable t) {
        // Transport failures go to the presenter, which hides progress and picks a message from
        // the exception.
        this.presenter.showError(t);
    }
}
