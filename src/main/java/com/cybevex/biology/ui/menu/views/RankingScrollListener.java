/*
 * Pages the rankings list: on each downward scroll it stores the grid's position counts in the
 * fragment and asks the presenter for more once the last item is on screen.
 */
package com.cybevex.biology.ui.menu.views;

import androidx.recyclerview.widget.RecyclerView;

class RankingScrollListener extends RecyclerView.OnScrollListener {
    final UserRankingsFragment fragment;

    RankingScrollListener(UserRankingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //check for scroll down
        if (dy > 0) {
            fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.visibleItemCount = fragment.layoutManager.getChildCount();

            // With first visible item 10, 8 children and 18 items, 10 + 8 = 18 reaches the total,
            // so loadMore is called.
            if ((fragment.firstVisibleItem + fragment.visibleItemCount) >=
                                                            fragment.totalItemCount) {
                fragment.getPresenter().loadMore();
            }
        }
    }
}
