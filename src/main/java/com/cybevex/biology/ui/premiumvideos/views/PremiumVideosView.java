/*
 * View contract for the premium videos screen that fixes its presenter type to BasePresenter and
 * adds no methods.
 */
package com.cybevex.biology.ui.premiumvideos.views;

import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.mvp.MvpView;

public interface PremiumVideosView extends MvpView<BasePresenter> {

}
