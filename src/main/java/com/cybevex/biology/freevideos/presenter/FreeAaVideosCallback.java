package com.cybevex.biology.freevideos.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.freevideos.views.FreeVideosView;

import i.b_2;
import i.d_2;
import i.u;

import java.util.List;

/**
 * Last free-videos step. No further request follows it.
 */
class FreeAaVideosCallback implements d_2<List<Video>> {
    final FreeVideosPresenter presenter;

    FreeAaVideosCallback(FreeVideosPresenter freeVideosPresenter) {
        this.presenter = freeVideosPresenter;
    }

    @Override
    public void a(b_2<List<Video>> call, u<List<Video>> response) {
        if (this.presenter.isViewAttached()) {
            // Progress is hidden before the check, so it ends on both branches, unlike the earlier
            // steps.
            this.presenter.getView().hideProgress();
            if (response.d() && response.a() != null) {
                this.presenter.sections.add(new VideoSection(R.string.aa_free_videos, response.a()));
                ((FreeVideosView) this.presenter.getView()).showVideos(this.presenter.sections);
            } else {
                // The error is shown after progress was already hidden above.
                this.presenter.getView().showError(false, response.e());
            }
        }
    }

    /**
     * Failures go to showError, which hides progress when attached.
     */
    @Override
    public void a(b_2<List<Video>> call, Throwable t) {
        this.presenter.showError(t);
    }
}
