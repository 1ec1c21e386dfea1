package com.cybevex.biology.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.e_2;

/**
 * Base Fragment holding its own instance of presenter
 */
public abstract class MvpFragment<P extends BasePresenter> extends e_2 implements MvpView<P> {
    private P presenter;

    public final P getPresenter() {
        return presenter;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Presenter is created here but attached only in a, once a view exists.
        presenter = createPresenter();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        getPresenter().attachView(this);
    }

    @Override
    public void Za() {
        super.Za();
        // Only the view is dropped; the presenter is kept, and a later a attaches again.
        getPresenter().detachView();
    }

    @Override
    public boolean isViewAttached() {
        return ja() != null && Na();
    }
}
