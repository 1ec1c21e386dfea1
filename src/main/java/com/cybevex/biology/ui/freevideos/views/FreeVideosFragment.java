/*
 * Shows the free-video screen: video sections in a vertical list, a loading wheel, an error view
 * with retry and, for free users, premium prompts. The presenter from createPresenter drives it
 * through the FreeVideosView methods. onCreateView binds views with ButterKnife, and onViewCreated
 * asks the presenter to refresh. setupViews must run before showVideos, which uses the adapter it
 * creates. Row events reach the presenter through ItemActionListener, retries through
 * RetryListener, and network changes through a receiver registered only between onResume and
 * onPause.
 */
package com.cybevex.biology.ui.freevideos.views;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.cybevex.biology.freevideos.presenter.FreeVideosPresenter;
import com.cybevex.biology.model.Video;
import com.cybevex.biology.ui.custom.ErrorCaseView;
import com.cybevex.biology.ui.custom.SpacingItemDecoration;
import com.cybevex.biology.ui.custom.WrapperAdapter;
import com.cybevex.biology.ui.dashboard.adapters.DashboardItemAdapter;
import com.cybevex.biology.ui.home.views.HomeActivity;
import com.cybevex.biology.ui.videoPlaying.views.VideoPlayingActivity;
import com.cybevex.biology.util.ColumnCalculator;
import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class FreeVideosFragment extends BaseSupportFragment<FreeVideosPresenter>
    implements FreeVideosView {

    AppBarLayout appBarLayout;

    AppCompatTextView screenTitleTv;

    ProgressWheel progressWheel;

    ErrorCaseView errorCaseView;

    RecyclerView recyclerView;

    AppCompatButton tryPremiumBtn;

    AppCompatButton seePremiumBtn;

    LinearLayout premiumLayoutLL;

    /**
     * Created once in the constructor so the same instance is registered in onResume and
     * unregistered in onPause. LocalBroadcastManager matches receivers by instance.
     */
    private BroadcastReceiver networkStateReceiver;

    /**
     * Assigned only in setupViews and filled by showVideos, so it is null until setupViews has
     * run.
     */
    private DashboardItemAdapter dashboardAdapter;

    public FreeVideosFragment() {
        networkStateReceiver = new NetworkStateReceiver(this);
    }

    public static FreeVideosFragment newInstance() {
        return new FreeVideosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_videos, container, false);
        // ButterKnife.bind locates FreeVideosFragment_ViewBinding, which fills the view fields and
        // wires the back and premium buttons.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause so network broadcasts stop reaching the presenter
        // while the screen is paused.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(networkStateReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only local broadcasts with the action network-state-intent are received.
        // NetworkStateReceiver forwards each one to the presenter.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(networkStateReceiver, new IntentFilter("network-state-intent"));
    }

    @Override
    public void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        screenTitleTv.setText(R.string.free_videos);

        // For free users the premium prompts stay visible with free-user labels. For any other
        // user the whole premium layout is set to GONE.
        if(AppPreferences.getInstance(getContext()).getUser().isFreeUser()) {
            tryPremiumBtn.setText(R.string.try_premium_for_free);
            seePremiumBtn.setText(R.string.see_premium_video_library);
        } else {
            premiumLayoutLL.setVisibility(View.GONE);
        }


        dashboardAdapter = new DashboardItemAdapter(new ItemActionListener(this));
        // DashboardItemAdapter is wrapped in WrapperAdapter. showVideos calls setItems on the
        // inner adapter, not on the wrapper.
        recyclerView.setAdapter(new WrapperAdapter(dashboardAdapter));
        // Spacing between items is 12 dp, converted to pixels for this context by
        // ColumnCalculator.dpToPx.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), ColumnCalculator.dpToPx(getContext(), 12)));

        // A retry tap hides the error view and then asks the presenter to retry, through
        // RetryListener.
        errorCaseView.setOnRetryListener(new RetryListener(this));
    }

    @Override
    public void hideLoading() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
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
     * Reached through BackClickListener from the back icon. It leaves the screen through the host
     * activity's back handling.
     */
    public void onClickBackIv() {
        getActivity().onBackPressed();
    }

    /**
     * The host must be HomeActivity or the cast throws; switches to the categories tab, then pops this
     * screen.
     */
    public void onClickSeePremiumBtn() {
        ((HomeActivity)getActivity()).selectTabOne();
        getActivity().onBackPressed();
    }

    /**
     * The host must be HomeActivity or the cast throws. The subscription flow is opened with this
     * fragment's context.
     */
    public void onClickTryPremiumBtn() {
        ((HomeActivity)getActivity()).openSubscription(getContext());
    }


    /**
     * Builds the presenter from the API service and the stored preferences.
     *
     * @return presenter
     */
    @Override
    public FreeVideosPresenter createPresenter() {
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        ApiService service = RetrofitClient.createService(ApiService.class, RetrofitClient.getClient(getContext()));
        return new FreeVideosPresenter(service, preferences);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refresh is requested after super.onViewCreated, when onCreateView has already bound the
        // views, so the presenter's callbacks find the fields set.
        getPresenter().refresh();
    }

    /**
     * Hands the section to HomeActivity to show it as search results, so the host must be
     * HomeActivity.
     */
    @Override
    public void openSection(VideoSection section) {
        ((HomeActivity)getActivity()).showSearchResults(section);
    }

    @Override
    public void showVideos(List<VideoSection> sections) {
        // The list is made visible again in case hideVideos hid it earlier.
        recyclerView.setVisibility(View.VISIBLE);
        dashboardAdapter.setItems(sections);
    }

    @Override
    public void playVideo(Video video) {
        VideoPlayingActivity.start(getContext(), video);
    }

    @Override
    public void showError(boolean isText, Object error) {
        // error is either a String message or an Integer string-resource id. With isText false
        // either is replaced by the generic text. For example, showError(true, "Timeout") shows
        // "Timeout", while showError(false, "Timeout") shows something_went_wrong.
        if (error instanceof String) {
            errorCaseView.setErrorMessage(isText ? (String) error : getResources().getString(R.string.something_went_wrong));
        } else {
            errorCaseView.setErrorMessage(isText ? (Integer) error : R.string.something_went_wrong);
        }

        // The retry label is set on every error before the view is shown. hideError and
        // RetryListener hide it again.
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    /**
     * Connection messages are shown by the host activity, which must be HomeActivity.
     */
    @Override
    public void showConnectionStatus(int msg, int type) {
        ((HomeActivity)getActivity()).onConnectionStatus(msg, type);
    }

}
