package com.cybevex.biology.ui.profile.views;

import com.cybevex.biology.mvp.MvpView;

/**
 * Has no methods of its own and ties no presenter type (Object).
 */
public interface ProfileView extends MvpView<Object> {
}
