/*
 * Holds one view reference for a presenter; attaching replaces it and detaching clears it.
 */
package com.cybevex.biology.mvp;

/**
 * Base class for Presenter
 */
public abstract class BasePresenter<V extends MvpView> {
    private V view;

    public final V getView() {
        return view;
    }

    public final void attachView(V view) {
        this.view = view;
    }

    public final boolean isViewAttached() {
        // Both the reference and the view's own check must pass, so a finishing activity counts as
        // detached even before detachView runs.
        return view != null && view.isViewAttached();
    }

    public final void detachView() {
        view = null;
    }
}
