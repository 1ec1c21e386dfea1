/*
 * Dashboard screen that lists video sections below two premium buttons. A DashboardPresenter
 * drives it through the DashboardView methods. Row clicks go from the item adapter to
 * DashboardItemListener and on to the presenter, which answers through openSection and playVideo.
 * While the fragment is resumed, a local broadcast receiver forwards network-state changes to the
 * presenter. Navigation, subscription and connection status are handed to the hosting
 * HomeActivity.
 */
package com.cybevex.biology.ui.dashboard.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cybevex.biology.R;
import com.cybevex.biology.api.ApiService;
import com.cybevex.biology.api.RetrofitClient;
import com.cybevex.biology.prefs.AppPreferences;
import com.cybevex.biology.mvp.BaseSupportFragment;
import com.cybevex.biology.dashboard.model.VideoSection;
import com.cybevex.biology.dashboard.presenter.DashboardPresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.custom.DividerItemDecoration;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.custom.WrapperAdapter;
import com.cybevex.biology.ui.dashboard.adapters.DashboardItemAdapter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.cybevex.biology.util.ColumnCalculator;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class DashboardFragment extends BaseSupportFragment<DashboardPresenter> implements DashboardView {

    ProgressWheel progressWheel;
    ErrorCaseView errorCaseView;
    RecyclerView recyclerView;
    AppCompatButton tryPremiumBtn;
    AppCompatButton seePremiumBtn;
    LinearLayout premiumLayoutLL;
    private DashboardItemAdapter itemAdapter;
    /**
     * Registered only between onResume and onPause, so connectivity changes reach the presenter
     * only while the screen is in the foreground.
     */
    private BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);

    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        // Attaching an empty bundle means getArguments() returns a bundle rather than null.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Fills the view fields through DashboardFragment_ViewBinding. Those fields are null until
        // this runs, so no other method may touch them earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver is not left
        // registered after the fragment pauses.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action string must match the one used by the sender of the local broadcast. The
        // receiver reads the "network-state" boolean extra from that intent.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(networkReceiver, new IntentFilter("network-state-intent"));
    }

    @Override
    public void setupViews() {
        // Must run after binding, because it uses the bound views and creates itemAdapter, which
        // showVideos relies on.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        seePremiumBtn.setText(R.string.see_premium_video_library);
        tryPremiumBtn.setText(R.string.try_premium_for_free);

        // Users who may not start a trial don't get the trial button.
        if (!AppPreferences.getInstance(getContext()).getUser().isFreeUser()) {
            tryPremiumBtn.setVisibility(View.GONE);
        }

        itemAdapter = new DashboardItemAdapter(new DashboardItemListener(this));
        // The RecyclerView sees the adapter only through WrapperAdapter, while showVideos feeds
        // new sections straight into itemAdapter.
        recyclerView.setAdapter(new WrapperAdapter(itemAdapter));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), ColumnCalculator.dpToPx(getContext(), 12)));

        // On retry, the error view is hidden first and then the presenter is asked to retry.
        errorCaseView.setOnRetryListener(new DashboardRetryListener(this));
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorCaseView.setVisibility(View.GONE);
    }

    @Override
    public void hideVideos() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Requires getActivity() to return a HomeActivity, otherwise the cast throws ClassCastException. The
     * same applies to every method here that casts getActivity().
     */
    public void onClickSeePremiumBtn() {
        ((HomeActivity) getActivity()).selectTabOne();
    }

    /**
     * Called by the try-premium button's click listener. It passes this fragment's context to the
     * host's subscription flow.
     */
    public void onClickTryPremiumBtn() {
        ((HomeActivity) getActivity()).openSubscription(getContext());
    }

    @Override
    public DashboardPresenter createPresenter() {
        // Both dependencies are built from getContext(), so the fragment must be attached when the
        // base class asks for the presenter.
        AppPreferences prefs = AppPreferences.getInstance(getContext());
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        return new DashboardPresenter(service, prefs);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh is requested only after the views are bound, so presenter callbacks such as
        // showProgress or showVideos find their views in place.
        getPresenter().refresh();
    }

    @Override
    public void openSection( VideoSection videoSection) {
        ((HomeActivity) getActivity()).showSearchResults(videoSection);
    }

    @Override
    public void showVideos( List<VideoSection> videoSections) {
        // hideVideos may have hidden the list earlier, so it is made visible again before the new
        // sections are set.
        recyclerView.setVisibility(View.VISIBLE);
        itemAdapter.setItems(videoSections);
    }

    @Override
    public void playVideo( Video video) {
        VideoPlayingActivity.start(getContext(), video);
    }

    @Override
    public void showError(boolean isErrorText, Object error) {
        // The error is either a message string or a string resource id.
        if (error instanceof String) {
            // When isErrorText is false, the given error is ignored and the generic "something
            // went wrong" text is shown. For example, showError(false, "timeout") displays the
            // generic message.
            errorCaseView.setErrorMessage(isErrorText ? (String) error : getResources().getString(R.string.something_went_wrong));
        } else {
            // With isErrorText true, a non-String error must be an Integer resource id, or the
            // cast throws.
            errorCaseView.setErrorMessage(isErrorText ? (int) error : R.string.something_went_wrong);
        }

        // The retry title is set on every call, and the view becomes visible only after its texts
        // are filled in.
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the message and type to the host's onConnectionStatus.
     */
    @Override
    public void showConnectionStatus(int msg, int type) {
        ((HomeActivity) getActivity()).onConnectionStatus(msg, type);
    }
}
