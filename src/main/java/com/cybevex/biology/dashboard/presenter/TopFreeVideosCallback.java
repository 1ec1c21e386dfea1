package com.cybevex.biology.dashboard.presenter;

import com.cybevex.biology.R;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.dashboard.views.DashboardView;

import i.b_2;
import i.d_2;
import i.u;

import java.util.List;

/**
 * Third step for free users. It appends the top section, redraws, then starts the aa-free request.
 */
class TopFreeVideosCallback implements d_2<List<Video>> {
    final DashboardPresenter presenter;

    TopFreeVideosCallback(DashboardPresenter dashboardPresenter) {
        this.presenter = dashboardPresenter;
    }

    @Override
    public void a(b_2<List<Video>> call, u<List<Video>> response) {
        // If the view detached, nothing is added and the chain stops.
        if (this.presenter.isViewAttached()) {
            if (response.d() && response.a() != null) {
                this.presenter.sections.add(new VideoSection(R.string.top_free_videos, response.a()));
                ((DashboardView) this.presenter.getView()).showVideos(this.presenter.sections);
                this.presenter.loadAaFreeVideos();
            } else {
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
