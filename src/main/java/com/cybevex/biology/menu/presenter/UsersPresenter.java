/*
 * Pages through the top-ranked users twenty at a time. onStart and pull-to-refresh restart from
 * page 1, and loadMore asks for the next page while hasMore holds. The loading flag, cleared by
 * PagedUsersCallback, keeps to one request at a time, and only that callback advances page or ends
 * paging.
 */
package com.cybevex.biology.menu.presenter;

import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.mvp.BasePresenter;
import com.cybevex.biology.ui.menu.views.UsersView;

public class UsersPresenter extends BasePresenter<UsersView> {

    private ApiService apiService;

    boolean loading;
    boolean hasMore;
    int page;

    public UsersPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    private void resetPaging() {
        this.page = 1;
        this.hasMore = true;

        loadPage();
    }

    private void loadPage() {
        // A call while a request is in flight is dropped rather than queued.
        if (loading) {
            return;
        }
        loading = true;
        getView().showProgress();

        // Page number and page size are sent as strings; the 20 here must match the full-page test
        // in PagedUsersCallback.
        apiService.getTopRankedUsers(String.valueOf(page), String.valueOf(20)).enqueue(new PagedUsersCallback(this));
    }

    public void loadMore() {
        if (hasMore) {
            loadPage();
        }
    }

    public void onStart() {
        resetPaging();
    }

    public void onPullToRefresh() {
        getView().clearRankings();

        resetPaging();
    }
}
