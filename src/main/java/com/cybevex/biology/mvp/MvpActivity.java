/*
 * Activity base that creates its presenter in onCreate through createPresenter and attaches
 * itself, then marks itself destroyed and detaches in onDestroy.
 */
package com.cybevex.biology.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base Activity holding its instance of presenter
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity implements MvpView<P> {

  private P presenter;

  boolean destroyed;

  public final P getPresenter() {
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    // createPresenter must return a non-null presenter or this call fails.
    getPresenter().attachView(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroyed = true;
    getPresenter().detachView();
  }

  /**
   * Returns false as soon as finish() has been called, so responses arriving before onDestroy
   * leave the screen alone.
   */
  public boolean isViewAttached() {
    return !isFinishing() && !destroyed;
  }
}
