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
 * First dashboard step. It appends the featured section, redraws, then branches by user type in
 * loadLatestVideos.
 */
class FeaturedVideosCallback implements d_2<List<Video>> {
    final DashboardPresenter presenter;

    FeaturedVideosCallback(DashboardPresenter dashboardPresenter) {
        this.presenter = dashboardPresenter;
    }

    @Override
    public void a(b_2<List<Video>> call, u<List<Video>> response) {
        // If the view detached, the chain stops before any later request.
        if (this.presenter.isViewAttached()) {
            if (response.d() && response.a() != null) {
                this.presenter.sections.add(new VideoSection(R.string.featured_videos, response.a()));
                ((DashboardView) this.presenter.getView()).showVideos(this.presenter.sections);
                this.presenter.loadLatestVideos();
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
