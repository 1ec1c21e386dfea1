/*
 * Handles the reply to the all-free-videos request that ends the free-videos presenter's chain.
 * Success appends a section to the presenter's shared sections list and redraws all of them; any
 * other reply shows its message.
 */
package com.cybevex.biology.freevideos.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Last free-videos step. No further request follows it.
 */
class FreeAllVideosCallback implements Callback<List<Video>> {
    /**
     * Provides the view and the sections list that earlier steps of the chain have filled.
     */
    final FreeVideosPresenter presenter;

    FreeAllVideosCallback(FreeVideosPresenter freeVideosPresenter) {
        this.presenter = freeVideosPresenter;
    }

    @Override
    public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
        if (this.presenter.isViewAttached()) {
            // Progress is hidden before the check, so it ends on both branches, unlike the earlier
            // steps.
            this.presenter.getView().hideLoading();
            if (response.isSuccessful() && response.body() != null) {
                // The section goes at the end, and showVideos redraws every section collected so
                // far.
                this.presenter.sections.add(new VideoSection(R.string.aa_free_videos, response.body()));
                this.presenter.getView().showVideos(this.presenter.sections);
            } else {
                // The error is shown after progress was already hidden above.
                this.presenter.getView().showError(false, response.message());
            }
        }
    }

    /**
     * Failures go to showError, which hides progress when attached.
     */
    @Override
    public void onFailure(Call<List<Video>> call, Throwable t) {
        this.presenter.showError(t);
    }
}
