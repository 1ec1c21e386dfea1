/*
 * Marker view contract for the comments screen, tied to BasePresenter, with no extra methods.
 */
package com.cybevex.biology.ui.comments.views;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpView;

public interface CommentsView extends MvpView<BasePresenter> {
}
