package com.cybevex.biology.ui.home.views;

/**
 * Passes the clicked suggestion's position, not its text, to openVideo.
 */
class SearchItemClickListener implements com.miguelcatalan.materialsearchview.l {
    final HomeFragment fragment;

    SearchItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {
        fragment.getPresenter().openVideo(position);
    }
}
