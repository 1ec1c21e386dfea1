/*
 * Shows a paged grid of user rankings driven by a UsersPresenter built on the API service. Setup
 * runs in lifecycle order: onCreateView inflates and binds views, onViewCreated builds the grid,
 * adapter and listeners, and onActivityCreated starts the presenter, so the adapter exists before
 * the presenter starts. The presenter then updates the screen through the UsersView methods, while
 * the scroll and retry listeners read the package-visible fields.
 */
package com.cybevex.biology.ui.menu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.menu.presenter.UsersPresenter;
import com.cybevex.biology.model.UserSession;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.menu.adapters.UserRankingsAdapter;
import com.cybevex.biology.util.ColumnCalculator;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class UserRankingsFragment extends BaseSupportFragment<UsersPresenter>
        implements UsersView {

    private UserRankingsAdapter adapter;
    /**
     * Package-visible so RankingScrollListener can write into them; they hold only the counts from
     * its last downward scroll.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Declared as LinearLayoutManager but given a GridLayoutManager, which extends it, so the
     * scroll listener can call findFirstVisibleItemPosition.
     */
    LinearLayoutManager layoutManager;

    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    RecyclerView userRankingsRv;

    @Override
    public UsersPresenter createPresenter() {
        ApiService service = RetrofitClient.createService(
                ApiService.class,
                RetrofitClient.getClient(getContext())
        );

        return new UsersPresenter(service);
    }

    @Override
    public void showRankings(List<UserSession> users) {
        adapter.addUsers(users);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int columnCount = ColumnCalculator.calculateColumns(getContext());

        layoutManager = new GridLayoutManager(getContext(), columnCount);
        userRankingsRv.setLayoutManager(layoutManager);

        adapter = new UserRankingsAdapter();
        userRankingsRv.setAdapter(adapter);

        // Attached only after layoutManager is set, because RankingScrollListener reads it on
        // every downward scroll.
        userRankingsRv.addOnScrollListener(new RankingScrollListener(this));

        errorCaseView.setOnRetryListener(new RankingsRetryListener(this));
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_rankings,
                container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showError(boolean defaultMessage, Object message) {
        // When defaultMessage is true, the given message is shown as text or as a string resource
        // id; when false, the generic something_went_wrong text is shown. For example,
        // showError(false, "timeout") shows the generic text. A non-String message is cast to
        // Integer when the flag is true.
        if (message instanceof String) {
            errorCaseView.setErrorMessage(defaultMessage ?
                    (String) message
                    :
                    getResources().getString(R.string.something_went_wrong)
            );
        } else {
            int errorMessage = defaultMessage
                    ? (Integer) message
                    : R.string.something_went_wrong;
            errorCaseView.setErrorMessage(errorMessage);
        }

        // The retry title is set on every call, and the view is made visible last, once its text
        // is in place.
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void clearRankings() {
        adapter.clearUsers();
    }

    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    /**
     * Takes no arguments, so the fragment has no bundle and its data comes from the presenter.
     */
    public static UserRankingsFragment newInstance() {
        UserRankingsFragment fragment = new UserRankingsFragment();
        return fragment;
    }
}
