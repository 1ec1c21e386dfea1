package com.cybevex.biology.ui.videoPlaying.views;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpView;

/**
 * View of the community upload item dialog. It has no methods of its own, and its presenter is a
 * BasePresenter.
 */
public interface CommunityUploadItemView extends MvpView<BasePresenter> {
}
