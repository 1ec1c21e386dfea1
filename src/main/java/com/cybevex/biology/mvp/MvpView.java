package com.cybevex.biology.mvp;

/**
 * Base interface for Views
 */
public interface MvpView<P> {
  /**
   * Called once when the host is created; a null result fails at attachView.
   */
  P createPresenter();

  boolean isViewAttached();
}
