package com.cybevex.biology.ui.freevideos.views;

import com.cybevex.biology.ui.custom.ListItemListener;

/**
 * Maps adapter callbacks to presenter actions: a nested row opens a video, a row's action
 * opens a section.
 */
class ItemActionListener implements ListItemListener {
    final FreeVideosFragment fragment;

    ItemActionListener(FreeVideosFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public void onNestedItemClick(int position, int parentPosition) {
        fragment.getPresenter().openVideo(position, parentPosition);
    }

    @Override
    public void onItemAction(int position) {
        fragment.getPresenter().openSection(position);
    }

    @Override
    public void onItemClick(int position) {
        // Not handled on this screen.
    }
}
