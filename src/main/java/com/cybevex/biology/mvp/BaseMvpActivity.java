package com.cybevex.biology.mvp;

/**
 * Extend this class to create an Activity with MVP architecture
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends MvpActivity<P> {

}
