package com.cybevex.biology.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base Fragment holding its own instance of presenter
 */
public abstract class MvpFragment<P extends BasePresenter> extends DialogFragment implements MvpView<P> {
    private P presenter;

    public final P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter is created here but attached only in onViewCreated, once a view exists.
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view is dropped; the presenter is kept, and a later onViewCreated attaches again.
        getPresenter().detachView();
    }

    @Override
    public boolean isViewAttached() {
        return getActivity() != null && isAdded();
    }
}
