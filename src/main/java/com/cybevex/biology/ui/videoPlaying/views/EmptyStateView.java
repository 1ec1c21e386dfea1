package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpView;

/**
 * Marker view type with no methods of its own, and its presenter type is BasePresenter.
 */
public interface EmptyStateView extends MvpView<BasePresenter> {
}
