package com.cybevex.biology.ui.categories.views;

import com.cybevex.biology.ui.custom.PlayerCallbackListener;

/**
 * Only row clicks matter here. The progress and duration callbacks are left empty.
 */
class CategoryClickHandler implements PlayerCallbackListener {
    final CategoriesFragment fragment;

    CategoryClickHandler(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int position) {
        // position comes from the row's click in CategoryAdapter.
        fragment.getPresenter().onCategoryClick(position);
    }

    @Override
    public void onProgressChanged(int progress, int max) {
    }

    @Override
    public void onDurationChanged(int duration) {

    }
}
