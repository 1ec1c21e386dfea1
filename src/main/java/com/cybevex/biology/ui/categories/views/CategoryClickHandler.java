package com.cybevex.biology.ui.categories.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Only row clicks matter here. The nested-row and action callbacks are left empty.
 */
class CategoryClickHandler implements ListItemListener {
    final CategoriesFragment fragment;

    CategoryClickHandler(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the row's click in CategoryAdapter.
        fragment.getPresenter().onCategoryClick(position);
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {
    }

    @Override
    public void onItemAction(int position) {

    }
}
