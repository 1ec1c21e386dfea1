package com.cybevex.biology.ui.profile.views;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpView;

/**
 * Has no methods of its own and ties only the base presenter type (BasePresenter).
 */
public interface ProfileView extends MvpView<BasePresenter> {
}
